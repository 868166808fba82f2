/*
 * Entry points that build new SenderConfig messages or change copies of them through the DSL, plus
 * readers that return null for its four message fields when they are unset.
 */
package com.alrevex.app.proxyman

@JvmName("_initializesenderConfig")
inline fun senderConfig(block: SenderConfigKt.Dsl.() -> Unit): SenderConfig =
    SenderConfigKt.Dsl._create(SenderConfig.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so fields the block does not touch keep their current values, and the
 * receiver message itself stays unchanged.
 */
inline fun SenderConfig.copy(block: SenderConfigKt.Dsl.() -> Unit): SenderConfig =
    SenderConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null instead of the default instance when via is unset.
 */
val SenderConfigOrBuilder.viaOrNull: com.alrevex.common.net.IPOrDomain?
  get() = if (hasVia()) getVia() else null

val SenderConfigOrBuilder.streamSettingsOrNull: com.alrevex.transport.internet.StreamConfig?
  get() = if (hasStreamSettings()) getStreamSettings() else null

val SenderConfigOrBuilder.proxySettingsOrNull: com.alrevex.transport.internet.ProxyConfig?
  get() = if (hasProxySettings()) getProxySettings() else null

val SenderConfigOrBuilder.multiplexSettingsOrNull: com.alrevex.app.proxyman.MultiplexingConfig?
  get() = if (hasMultiplexSettings()) getMultiplexSettings() else null
