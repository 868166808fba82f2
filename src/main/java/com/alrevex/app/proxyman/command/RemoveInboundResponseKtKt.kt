/*
 * Top-level functions that create or copy a RemoveInboundResponse through its DSL wrapper.
 */
@file:kotlin.jvm.JvmName("RemoveInboundResponseKtKt")

package com.alrevex.app.proxyman.command

/**
 * Inline so the caller's block is inlined too; _create and _build are PublishedApi so this inlined
 * body can reach them.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializeremoveInboundResponse")
public inline fun removeInboundResponse(block: com.alrevex.app.proxyman.command.RemoveInboundResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveInboundResponse =
  com.alrevex.app.proxyman.command.RemoveInboundResponseKt.Dsl._create(com.alrevex.app.proxyman.command.RemoveInboundResponse.newBuilder()).apply { block() }._build()
/**
 * Seeds the builder from the receiver via toBuilder and leaves the receiver unchanged.
 */
public inline fun com.alrevex.app.proxyman.command.RemoveInboundResponse.copy(block: com.alrevex.app.proxyman.command.RemoveInboundResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveInboundResponse =
  com.alrevex.app.proxyman.command.RemoveInboundResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
