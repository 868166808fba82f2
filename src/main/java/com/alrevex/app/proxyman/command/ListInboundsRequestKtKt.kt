/*
 * Top-level entry points that build a ListInboundsRequest from a DSL block or derive one from an
 * existing message.
 */
@file:kotlin.jvm.JvmName("ListInboundsRequestKtKt")

package com.alrevex.app.proxyman.command

@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializelistInboundsRequest")
public inline fun listInboundsRequest(block: com.alrevex.app.proxyman.command.ListInboundsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.ListInboundsRequest =
  com.alrevex.app.proxyman.command.ListInboundsRequestKt.Dsl._create(com.alrevex.app.proxyman.command.ListInboundsRequest.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder of the receiver, so fields the block leaves alone keep their values; for
 * example, copy { isOnlyTags = true } changes only that flag.
 */
public inline fun com.alrevex.app.proxyman.command.ListInboundsRequest.copy(block: com.alrevex.app.proxyman.command.ListInboundsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.ListInboundsRequest =
  com.alrevex.app.proxyman.command.ListInboundsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
