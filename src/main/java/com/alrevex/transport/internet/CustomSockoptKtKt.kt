@file:JvmName("CustomSockoptKtKt")
@file:JvmMultifileClass

package com.alrevex.transport.internet

/**
 * Construct a [com.alrevex.transport.internet.CustomSockopt].
 */
inline fun _initializecustomSockopt(
  block: com.alrevex.transport.internet.CustomSockoptKt.Dsl.() -> kotlin.Unit
): com.alrevex.transport.internet.CustomSockopt =
  com.alrevex.transport.internet.CustomSockoptKt.Dsl._create(com.alrevex.transport.internet.CustomSockopt.newBuilder()).apply { block() }._build()
