/*
 * Provides the entry points: socketConfig starts from an empty builder and copy from this
 * message's values, and both run the block on a Dsl before building.
 */
@file:JvmName("SocketConfigKtKt")

package com.alrevex.transport.internet

@kotlin.jvm.JvmName("-initializesocketConfig")
public inline fun socketConfig(block: SocketConfigKt.Dsl.() -> Unit): SocketConfig =
  SocketConfigKt.Dsl._create(SocketConfig.newBuilder()).apply { block() }._build()
public inline fun SocketConfig.copy(block: SocketConfigKt.Dsl.() -> Unit): SocketConfig =
  SocketConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when the field is unset, instead of a default instance.
 */
val SocketConfigOrBuilder.happyEyeballsOrNull: com.alrevex.transport.internet.HappyEyeballsConfig?
  get() = if (hasHappyEyeballs()) getHappyEyeballs() else null
