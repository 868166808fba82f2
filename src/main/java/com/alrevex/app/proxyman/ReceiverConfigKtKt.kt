package com.alrevex.app.proxyman

@JvmName("_initializereceiverConfig")
inline fun receiverConfig(block: ReceiverConfigKt.Dsl.() -> Unit): ReceiverConfig =
    ReceiverConfigKt.Dsl._create(ReceiverConfig.newBuilder()).apply { block() }._build()

/**
 * Fields the block leaves alone keep this message's values; the receiver is not changed.
 */
inline fun ReceiverConfig.copy(block: ReceiverConfigKt.Dsl.() -> Unit): ReceiverConfig =
    ReceiverConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null, not the default instance, when portList is unset.
 */
val ReceiverConfigOrBuilder.portListOrNull: com.alrevex.common.net.PortList?
  get() = if (hasPortList()) getPortList() else null

val ReceiverConfigOrBuilder.listenOrNull: com.alrevex.common.net.IPOrDomain?
  get() = if (hasListen()) getListen() else null

val ReceiverConfigOrBuilder.streamSettingsOrNull: com.alrevex.transport.internet.StreamConfig?
  get() = if (hasStreamSettings()) getStreamSettings() else null

val ReceiverConfigOrBuilder.sniffingSettingsOrNull: com.alrevex.app.proxyman.SniffingConfig?
  get() = if (hasSniffingSettings()) getSniffingSettings() else null
