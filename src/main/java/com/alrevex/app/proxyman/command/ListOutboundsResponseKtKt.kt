/*
 * Top-level functions that create or copy a ListOutboundsResponse through its DSL wrapper.
 */
@file:kotlin.jvm.JvmName("ListOutboundsResponseKtKt")

package com.alrevex.app.proxyman.command

/**
 * Starts from an empty builder, so outbounds holds only what the block adds; for example,
 * outbounds += listOf(a, b) yields two entries.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializelistOutboundsResponse")
public inline fun listOutboundsResponse(block: com.alrevex.app.proxyman.command.ListOutboundsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.ListOutboundsResponse =
  com.alrevex.app.proxyman.command.ListOutboundsResponseKt.Dsl._create(com.alrevex.app.proxyman.command.ListOutboundsResponse.newBuilder()).apply { block() }._build()
/**
 * Existing outbounds carry over from the receiver, and the block can append to them, replace one
 * by index, or clear them.
 */
public inline fun com.alrevex.app.proxyman.command.ListOutboundsResponse.copy(block: com.alrevex.app.proxyman.command.ListOutboundsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.ListOutboundsResponse =
  com.alrevex.app.proxyman.command.ListOutboundsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
