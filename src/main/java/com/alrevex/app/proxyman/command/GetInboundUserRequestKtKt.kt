@file:JvmName("GetInboundUserRequestKtKt")

package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL 风格的构建器
 *
 * @param block DSL 构建块
 * @return 构建好的请求
 */
@kotlin.jvm.JvmName("_initializegetInboundUserRequest")
public inline fun getInboundUserRequest(block: GetInboundUserRequestKt.Dsl.() -> Unit): GetInboundUserRequest =
  GetInboundUserRequestKt.Dsl._create(GetInboundUserRequest.newBuilder()).apply { block() }._build()

/**
 * 复制请求并在 DSL 中修改副本
 */
@kotlin.jvm.JvmSynthetic
public inline fun GetInboundUserRequest.copy(block: GetInboundUserRequestKt.Dsl.() -> Unit): GetInboundUserRequest =
  GetInboundUserRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
