/*
 * Entry points for the StreamConfig DSL. streamConfig starts from an empty builder and copy starts
 * from an existing message's fields; each runs the caller's block on a Dsl and then builds. The
 * OrNull properties check the has method first and return null when the field is unset.
 */
@file:kotlin.jvm.JvmName("StreamConfigKtKt")

package com.alrevex.transport.internet

@kotlin.jvm.JvmName("-initializestreamConfig")
public inline fun streamConfig(block: com.alrevex.transport.internet.StreamConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.transport.internet.StreamConfig =
  com.alrevex.transport.internet.StreamConfigKt.Dsl._create(com.alrevex.transport.internet.StreamConfig.newBuilder()).apply { block() }._build()
/**
 * The receiver stays unchanged: the block edits a builder made from its fields, and a new message
 * is returned.
 */
public inline fun com.alrevex.transport.internet.StreamConfig.copy(block: com.alrevex.transport.internet.StreamConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.transport.internet.StreamConfig =
  com.alrevex.transport.internet.StreamConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public val com.alrevex.transport.internet.StreamConfigOrBuilder.addressOrNull: com.alrevex.common.net.IPOrDomain?
  get() = if (hasAddress()) {
    getAddress()
  } else null
public val com.alrevex.transport.internet.StreamConfigOrBuilder.socketSettingsOrNull: com.alrevex.transport.internet.SocketConfig?
  get() = if (hasSocketSettings()) {
    getSocketSettings()
  } else null
