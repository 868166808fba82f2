/*
 * Creates AddInboundRequest messages from a Dsl block. Each entry point wraps a builder with
 * Dsl._create, runs the block on it and finishes with _build. A read-only extension reports the
 * inbound field as null when it is unset.
 */
@file:kotlin.jvm.JvmName("AddInboundRequestKtKt")

package com.alrevex.app.proxyman.command

/**
 * Starts from newBuilder(), so any field the block leaves alone keeps its protobuf default.
 */
@kotlin.jvm.JvmName("-initializeaddInboundRequest")
public inline fun addInboundRequest(block: com.alrevex.app.proxyman.command.AddInboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddInboundRequest =
  com.alrevex.app.proxyman.command.AddInboundRequestKt.Dsl._create(com.alrevex.app.proxyman.command.AddInboundRequest.newBuilder()).apply { block() }._build()

/**
 * Applies the block to toBuilder() of the receiver, so untouched fields keep the receiver's values
 * and the receiver itself stays unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.AddInboundRequest.copy(block: com.alrevex.app.proxyman.command.AddInboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddInboundRequest =
  com.alrevex.app.proxyman.command.AddInboundRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The inbound, or null when it is not set.
 */
public val com.alrevex.app.proxyman.command.AddInboundRequestOrBuilder.inboundOrNull: com.alrevex.core.InboundHandlerConfig?
  get() = if (hasInbound()) getInbound() else null
