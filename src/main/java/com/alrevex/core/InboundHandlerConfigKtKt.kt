/*
 * Holds the entry points of the InboundHandlerConfig DSL: inboundHandlerConfig starts from an
 * empty builder, copy starts from an existing message, and the OrNull extensions check the has
 * method before reading a message field.
 */
@file:kotlin.jvm.JvmName("InboundHandlerConfigKtKt")

package com.alrevex.core

/**
 * Builds an InboundHandlerConfig through the DSL.
 */
@kotlin.jvm.JvmName("-initializeinboundHandlerConfig")
public inline fun inboundHandlerConfig(block: com.alrevex.core.InboundHandlerConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.core.InboundHandlerConfig =
  com.alrevex.core.InboundHandlerConfigKt.Dsl._create(com.alrevex.core.InboundHandlerConfig.newBuilder()).apply { block() }._build()
/**
 * toBuilder starts from this message's field values, so the block sets only what changes; the
 * receiver message is immutable, stays unchanged, and a new message is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.core.InboundHandlerConfig.copy(block: com.alrevex.core.InboundHandlerConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.core.InboundHandlerConfig =
  com.alrevex.core.InboundHandlerConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The receiver settings if set, otherwise null.
 */
public val com.alrevex.core.InboundHandlerConfigOrBuilder.receiverSettingsOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasReceiverSettings()) getReceiverSettings() else null

/**
 * The proxy settings if set, otherwise null.
 */
public val com.alrevex.core.InboundHandlerConfigOrBuilder.proxySettingsOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasProxySettings()) getProxySettings() else null
