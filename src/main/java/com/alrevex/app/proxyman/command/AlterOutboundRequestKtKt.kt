/*
 * Holds the top-level entry points for the AlterOutboundRequest DSL. alterOutboundRequest starts
 * from an empty builder, while copy starts from toBuilder() of an existing request so that
 * unchanged fields carry over. operationOrNull works on both messages and builders through the
 * OrBuilder interface.
 */
@file:JvmName("AlterOutboundRequestKtKt")

package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL 里用于构造 `AlterOutboundRequest` 实例的方法。
 *
 * @param block DSL 构建块
 * @return 构建好的修改出站连接请求
 */
@kotlin.jvm.JvmName("_initializealterOutboundRequest")
public inline fun alterOutboundRequest(block: AlterOutboundRequestKt.Dsl.() -> Unit): AlterOutboundRequest =
  AlterOutboundRequestKt.Dsl._create(AlterOutboundRequest.newBuilder()).apply { block() }._build()

/**
 * The receiver itself is left as it was, and only the returned request reflects the block's
 * changes.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.AlterOutboundRequest.copy(block: com.alrevex.app.proxyman.command.AlterOutboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AlterOutboundRequest =
    com.alrevex.app.proxyman.command.AlterOutboundRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * 获取 operation 字段 或 null
 * @see hasOperation
 */
val com.alrevex.app.proxyman.command.AlterOutboundRequestOrBuilder.operationOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasOperation()) getOperation() else null
