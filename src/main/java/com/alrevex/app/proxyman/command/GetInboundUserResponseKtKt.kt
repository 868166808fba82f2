@file:JvmName("GetInboundUserResponseKtKt")

package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL 风格的构建器
 *
 * @param block DSL 构建块
 * @return 构建好的响应
 */
@kotlin.jvm.JvmName("_initializegetInboundUserResponse")
public inline fun getInboundUserResponse(block: GetInboundUserResponseKt.Dsl.() -> Unit): GetInboundUserResponse =
  GetInboundUserResponseKt.Dsl._create(GetInboundUserResponse.newBuilder()).apply { block() }._build()

/**
 * 复制响应并在 DSL 中修改副本
 */
@kotlin.jvm.JvmSynthetic
public inline fun GetInboundUserResponse.copy(block: GetInboundUserResponseKt.Dsl.() -> Unit): GetInboundUserResponse =
  GetInboundUserResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
