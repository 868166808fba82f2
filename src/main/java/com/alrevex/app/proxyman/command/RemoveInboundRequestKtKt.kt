/*
 * Top-level functions that create or copy a RemoveInboundRequest through its DSL wrapper.
 */
@file:kotlin.jvm.JvmName("RemoveInboundRequestKtKt")

package com.alrevex.app.proxyman.command

/**
 * Runs the block on a fresh builder, so tag stays at its default unless the block sets it.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializeremoveInboundRequest")
public inline fun removeInboundRequest(block: com.alrevex.app.proxyman.command.RemoveInboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveInboundRequest =
  com.alrevex.app.proxyman.command.RemoveInboundRequestKt.Dsl._create(com.alrevex.app.proxyman.command.RemoveInboundRequest.newBuilder()).apply { block() }._build()
/**
 * Keeps the receiver's tag unless the block sets or clears it.
 */
public inline fun com.alrevex.app.proxyman.command.RemoveInboundRequest.copy(block: com.alrevex.app.proxyman.command.RemoveInboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveInboundRequest =
  com.alrevex.app.proxyman.command.RemoveInboundRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
