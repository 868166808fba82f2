/*
 * Builds and copies AlterInboundRequest messages by running a block on a Dsl-wrapped builder and
 * then calling _build. An extension returns operation, or null when it is absent.
 */
@file:kotlin.jvm.JvmName("AlterInboundRequestKtKt")

package com.alrevex.app.proxyman.command

/**
 * From newBuilder(), both tag and operation start at their protobuf defaults until the block sets
 * them.
 */
@kotlin.jvm.JvmName("-initializealterInboundRequest")
public inline fun alterInboundRequest(block: com.alrevex.app.proxyman.command.AlterInboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AlterInboundRequest =
  com.alrevex.app.proxyman.command.AlterInboundRequestKt.Dsl._create(com.alrevex.app.proxyman.command.AlterInboundRequest.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder(), so tag and operation keep the receiver's values unless the block
 * changes them, and the receiver is not modified.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.AlterInboundRequest.copy(block: com.alrevex.app.proxyman.command.AlterInboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AlterInboundRequest =
  com.alrevex.app.proxyman.command.AlterInboundRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The operation, or null when it is not set.
 */
public val com.alrevex.app.proxyman.command.AlterInboundRequestOrBuilder.operationOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasOperation()) getOperation() else null
