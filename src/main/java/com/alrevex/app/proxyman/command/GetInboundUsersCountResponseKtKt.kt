@file:JvmName("GetInboundUsersCountResponseKtKt")

package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL 风格的构建器
 *
 * @param block DSL 构建块
 * @return 构建好的响应
 */
@kotlin.jvm.JvmName("_initializegetInboundUsersCountResponse")
public inline fun getInboundUsersCountResponse(block: GetInboundUsersCountResponseKt.Dsl.() -> Unit): GetInboundUsersCountResponse =
  GetInboundUsersCountResponseKt.Dsl._create(GetInboundUsersCountResponse.newBuilder()).apply { block() }._build()

/**
 * 复制响应并在 DSL 中修改副本
 */
@kotlin.jvm.JvmSynthetic
public inline fun GetInboundUsersCountResponse.copy(block: GetInboundUsersCountResponseKt.Dsl.() -> Unit): GetInboundUsersCountResponse =
  GetInboundUsersCountResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
