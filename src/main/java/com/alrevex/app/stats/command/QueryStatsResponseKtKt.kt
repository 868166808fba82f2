/*
 * Builds QueryStatsResponse messages by running a block on a Dsl wrapper around a builder and then
 * calling build; stats added in the block end up in the repeated stat list.
 */
@file:JvmName("QueryStatsResponseKtKt")

package com.alrevex.app.stats.command

/**
 * A stats response.
 */
@JvmName("_initializequeryStatsResponse")
 public inline fun queryStatsResponse(block: com.alrevex.app.stats.command.QueryStatsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.QueryStatsResponse =
  com.alrevex.app.stats.command.QueryStatsResponseKt.Dsl._create(com.alrevex.app.stats.command.QueryStatsResponse.newBuilder()).apply { block() }._build()
/**
 * Works from toBuilder(), so existing stats remain and stats added in the block are appended after
 * them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.stats.command.QueryStatsResponse.copy(block: com.alrevex.app.stats.command.QueryStatsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.QueryStatsResponse =
  com.alrevex.app.stats.command.QueryStatsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
