/*
 * config starts from an empty Config and copy from this one's fields, including its list entries,
 * so copy { inbound.add(x) } appends x after the entries already there.
 */
@file:kotlin.jvm.JvmName("ConfigKtKt")

package com.alrevex.core

@kotlin.jvm.JvmName("-initializeconfig")
public inline fun config(block: com.alrevex.core.ConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.core.Config =
  com.alrevex.core.ConfigKt.Dsl._create(com.alrevex.core.Config.newBuilder()).apply { block() }._build()
public inline fun com.alrevex.core.Config.copy(block: com.alrevex.core.ConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.core.Config =
  com.alrevex.core.ConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
