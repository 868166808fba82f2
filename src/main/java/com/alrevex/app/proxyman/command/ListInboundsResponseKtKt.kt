/*
 * Builds ListInboundsResponse messages from a DSL block, either fresh from newBuilder or seeded
 * from an existing message.
 */
@file:kotlin.jvm.JvmName("ListInboundsResponseKtKt")

package com.alrevex.app.proxyman.command

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializelistInboundsResponse")
public inline fun listInboundsResponse(block: com.alrevex.app.proxyman.command.ListInboundsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.ListInboundsResponse =
  com.alrevex.app.proxyman.command.ListInboundsResponseKt.Dsl._create(com.alrevex.app.proxyman.command.ListInboundsResponse.newBuilder()).apply { block() }._build()
/**
 * The block runs on a builder taken from this message, so existing inbounds stay and inbounds += x
 * appends after them, while the receiver itself is not modified.
 */
public inline fun com.alrevex.app.proxyman.command.ListInboundsResponse.copy(block: com.alrevex.app.proxyman.command.ListInboundsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.ListInboundsResponse =
  com.alrevex.app.proxyman.command.ListInboundsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
