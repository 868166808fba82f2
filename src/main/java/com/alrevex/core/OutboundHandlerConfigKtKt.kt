/*
 * Holds the entry points of the OutboundHandlerConfig DSL: outboundHandlerConfig builds from an
 * empty builder, copy from an existing message, and the OrNull extensions turn an unset message
 * field into null through its has method.
 */
@file:kotlin.jvm.JvmName("OutboundHandlerConfigKtKt")

package com.alrevex.core

/**
 * Builds an OutboundHandlerConfig through the DSL.
 */
@kotlin.jvm.JvmName("-initializeoutboundHandlerConfig")
public inline fun outboundHandlerConfig(block: com.alrevex.core.OutboundHandlerConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.core.OutboundHandlerConfig =
  com.alrevex.core.OutboundHandlerConfigKt.Dsl._create(com.alrevex.core.OutboundHandlerConfig.newBuilder()).apply { block() }._build()
/**
 * toBuilder carries over every current field value, so the block changes only what it sets; the
 * original immutable message is left unchanged and a new one is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.core.OutboundHandlerConfig.copy(block: com.alrevex.core.OutboundHandlerConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.core.OutboundHandlerConfig =
  com.alrevex.core.OutboundHandlerConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The sender settings if set, otherwise null.
 */
public val com.alrevex.core.OutboundHandlerConfigOrBuilder.senderSettingsOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasSenderSettings()) getSenderSettings() else null

/**
 * The proxy settings if set, otherwise null.
 */
public val com.alrevex.core.OutboundHandlerConfigOrBuilder.proxySettingsOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasProxySettings()) getProxySettings() else null
