/*
 * Offers block-based construction of AddOutboundResponse, either new or as a modified copy. A
 * builder is wrapped by Dsl._create, altered by the block and finished with _build.
 */
@file:kotlin.jvm.JvmName("AddOutboundResponseKtKt")

package com.alrevex.app.proxyman.command

/**
 * Starts from an empty builder, so the message carries only defaults.
 */
@kotlin.jvm.JvmName("-initializeaddOutboundResponse")
public inline fun addOutboundResponse(block: com.alrevex.app.proxyman.command.AddOutboundResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddOutboundResponse =
  com.alrevex.app.proxyman.command.AddOutboundResponseKt.Dsl._create(com.alrevex.app.proxyman.command.AddOutboundResponse.newBuilder()).apply { block() }._build()

/**
 * Works on toBuilder(), leaving the receiver as it was.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.AddOutboundResponse.copy(block: com.alrevex.app.proxyman.command.AddOutboundResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddOutboundResponse =
  com.alrevex.app.proxyman.command.AddOutboundResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
