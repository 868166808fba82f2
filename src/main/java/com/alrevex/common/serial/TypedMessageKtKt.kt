/*
 * typedMessage builds from an empty builder and copy from this message's fields; both run the
 * block on a new Dsl and return a new message, so the receiver of copy is never modified.
 */
@file:kotlin.jvm.JvmName("TypedMessageKtKt")

package com.alrevex.common.serial

@kotlin.jvm.JvmName("-initializetypedMessage")
public inline fun typedMessage(block: com.alrevex.common.serial.TypedMessageKt.Dsl.() -> kotlin.Unit): com.alrevex.common.serial.TypedMessage =
  com.alrevex.common.serial.TypedMessageKt.Dsl._create(com.alrevex.common.serial.TypedMessage.newBuilder()).apply { block() }._build()
public inline fun com.alrevex.common.serial.TypedMessage.copy(block: com.alrevex.common.serial.TypedMessageKt.Dsl.() -> kotlin.Unit): com.alrevex.common.serial.TypedMessage =
  com.alrevex.common.serial.TypedMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
