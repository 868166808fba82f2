/*
 * Produces AddInboundResponse messages from a Dsl block, either fresh or from an existing message.
 * In both cases a builder passes through Dsl._create, then the block, then _build.
 */
@file:kotlin.jvm.JvmName("AddInboundResponseKtKt")

package com.alrevex.app.proxyman.command

/**
 * Begins from newBuilder(), so the result holds only protobuf defaults plus whatever the block
 * sets.
 */
@kotlin.jvm.JvmName("-initializeaddInboundResponse")
public inline fun addInboundResponse(block: com.alrevex.app.proxyman.command.AddInboundResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddInboundResponse =
  com.alrevex.app.proxyman.command.AddInboundResponseKt.Dsl._create(com.alrevex.app.proxyman.command.AddInboundResponse.newBuilder()).apply { block() }._build()

/**
 * Builds on toBuilder(), so the original message is never modified.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.AddInboundResponse.copy(block: com.alrevex.app.proxyman.command.AddInboundResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddInboundResponse =
  com.alrevex.app.proxyman.command.AddInboundResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
