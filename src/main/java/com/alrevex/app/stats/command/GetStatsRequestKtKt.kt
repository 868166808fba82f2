/*
 * Creates or copies GetStatsRequest messages by running a Dsl block over a builder, then building.
 */
@file:kotlin.jvm.JvmName("GetStatsRequestKtKt")

package com.alrevex.app.stats.command

/**
 * Starts empty: the name is unset and reset is false unless the block assigns them.
 */
@kotlin.jvm.JvmName("-initializegetStatsRequest")
inline fun getStatsRequest(block: com.alrevex.app.stats.command.GetStatsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.GetStatsRequest =
  com.alrevex.app.stats.command.GetStatsRequestKt.Dsl._create(com.alrevex.app.stats.command.GetStatsRequest.newBuilder()).apply { block() }._build()
/**
 * Values that the block leaves alone keep what this message had.
 */
public inline fun com.alrevex.app.stats.command.GetStatsRequest.copy(block: com.alrevex.app.stats.command.GetStatsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.GetStatsRequest =
  com.alrevex.app.stats.command.GetStatsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
