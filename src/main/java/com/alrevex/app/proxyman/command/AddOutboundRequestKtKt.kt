/*
 * Creates and copies AddOutboundRequest messages by handing a builder to Dsl._create, applying the
 * caller's block and calling _build. An extension on the OrBuilder view gives the outbound field
 * as null when absent.
 */
@file:kotlin.jvm.JvmName("AddOutboundRequestKtKt")

package com.alrevex.app.proxyman.command

/**
 * Uses a fresh builder, so outbound stays unset unless the block assigns it.
 */
@kotlin.jvm.JvmName("-initializeaddOutboundRequest")
public inline fun addOutboundRequest(block: com.alrevex.app.proxyman.command.AddOutboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddOutboundRequest =
  com.alrevex.app.proxyman.command.AddOutboundRequestKt.Dsl._create(com.alrevex.app.proxyman.command.AddOutboundRequest.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so the copy keeps the receiver's outbound unless the block changes or
 * clears it.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.AddOutboundRequest.copy(block: com.alrevex.app.proxyman.command.AddOutboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddOutboundRequest =
  com.alrevex.app.proxyman.command.AddOutboundRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The outbound, or null when it is not set.
 */
public val com.alrevex.app.proxyman.command.AddOutboundRequestOrBuilder.outboundOrNull: com.alrevex.core.OutboundHandlerConfig?
  get() = if (hasOutbound()) getOutbound() else null
