@file:JvmName("HappyEyeballsConfigKtKt")
@file:JvmMultifileClass

package com.alrevex.transport.internet

/**
 * Construct a [com.alrevex.transport.internet.HappyEyeballsConfig].
 */
inline fun _initializehappyEyeballsConfig(
  block: com.alrevex.transport.internet.HappyEyeballsConfigKt.Dsl.() -> kotlin.Unit
): com.alrevex.transport.internet.HappyEyeballsConfig =
  com.alrevex.transport.internet.HappyEyeballsConfigKt.Dsl._create(com.alrevex.transport.internet.HappyEyeballsConfig.newBuilder()).apply { block() }._build()
