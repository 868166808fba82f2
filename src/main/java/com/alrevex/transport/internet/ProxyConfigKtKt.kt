@file:JvmName("ProxyConfigKtKt")
@file:JvmMultifileClass

package com.alrevex.transport.internet

/**
 * Construct a [com.alrevex.transport.internet.ProxyConfig].
 */
inline fun _initializeproxyConfig(
  block: com.alrevex.transport.internet.ProxyConfigKt.Dsl.() -> kotlin.Unit
): com.alrevex.transport.internet.ProxyConfig =
  com.alrevex.transport.internet.ProxyConfigKt.Dsl._create(com.alrevex.transport.internet.ProxyConfig.newBuilder()).apply { block() }._build()
