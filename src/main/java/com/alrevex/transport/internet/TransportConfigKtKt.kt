/*
 * Entry points for the TransportConfig DSL. transportConfig starts from an empty builder and copy
 * from an existing message's fields; each runs the block on a Dsl and then builds. settingsOrNull
 * gives null when hasSettings is false, instead of the getter's unset value.
 */
@file:kotlin.jvm.JvmName("TransportConfigKtKt")

package com.alrevex.transport.internet

@kotlin.jvm.JvmName("-initializetransportConfig")
public inline fun transportConfig(block: com.alrevex.transport.internet.TransportConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.transport.internet.TransportConfig =
  com.alrevex.transport.internet.TransportConfigKt.Dsl._create(com.alrevex.transport.internet.TransportConfig.newBuilder()).apply { block() }._build()
public inline fun com.alrevex.transport.internet.TransportConfig.copy(block: com.alrevex.transport.internet.TransportConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.transport.internet.TransportConfig =
  com.alrevex.transport.internet.TransportConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public val com.alrevex.transport.internet.TransportConfigOrBuilder.settingsOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasSettings()) {
    getSettings()
  } else null
