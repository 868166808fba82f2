@file:JvmName("AlterOutboundResponseKtKt")

package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL 风格的构建器
 *
 * @param block DSL 构建块
 * @return 构建好的响应
 */
@kotlin.jvm.JvmName("_initializealterOutboundResponse")
public inline fun alterOutboundResponse(block: AlterOutboundResponseKt.Dsl.() -> Unit): AlterOutboundResponse =
  AlterOutboundResponseKt.Dsl._create(AlterOutboundResponse.newBuilder()).apply { block() }._build()

/**
 * 复制响应并在 DSL 中修改副本
 */
@kotlin.jvm.JvmSynthetic
public inline fun AlterOutboundResponse.copy(block: AlterOutboundResponseKt.Dsl.() -> Unit): AlterOutboundResponse =
  AlterOutboundResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
