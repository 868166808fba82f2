/*
 * Top-level functions that create or copy a ListOutboundsRequest through its DSL wrapper.
 */
@file:kotlin.jvm.JvmName("ListOutboundsRequestKtKt")

package com.alrevex.app.proxyman.command

/**
 * JvmSynthetic hides this from Java, and JvmName gives it a distinct JVM method name; the body is
 * inlined into each caller.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializelistOutboundsRequest")
public inline fun listOutboundsRequest(block: com.alrevex.app.proxyman.command.ListOutboundsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.ListOutboundsRequest =
  com.alrevex.app.proxyman.command.ListOutboundsRequestKt.Dsl._create(com.alrevex.app.proxyman.command.ListOutboundsRequest.newBuilder()).apply { block() }._build()
/**
 * Starts from the receiver's builder, so the result matches the receiver.
 */
public inline fun com.alrevex.app.proxyman.command.ListOutboundsRequest.copy(block: com.alrevex.app.proxyman.command.ListOutboundsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.ListOutboundsRequest =
  com.alrevex.app.proxyman.command.ListOutboundsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
