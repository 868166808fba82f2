@file:JvmName("ConfigKtKt")

package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL 风格的构建器
 *
 * @param block DSL 构建块
 * @return 构建好的配置
 */
@kotlin.jvm.JvmName("_initializeconfig")
public inline fun config(block: ConfigKt.Dsl.() -> Unit): Config =
  ConfigKt.Dsl._create(Config.newBuilder()).apply { block() }._build()

/**
 * 复制配置并在 DSL 中修改副本
 */
@kotlin.jvm.JvmSynthetic
public inline fun Config.copy(block: ConfigKt.Dsl.() -> Unit): Config =
  ConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
