/*
 * Builds QueryStatsRequest messages by running a block on a Dsl wrapper: one function starts from
 * a fresh builder, the other from an existing message.
 */
@file:JvmName("QueryStatsRequestKtKt")

package com.alrevex.app.stats.command

/**
 * A stats request.
 */
@JvmName("_initializequeryStatsRequest")
public inline fun queryStatsRequest(block: com.alrevex.app.stats.command.QueryStatsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.QueryStatsRequest =
  com.alrevex.app.stats.command.QueryStatsRequestKt.Dsl._create(com.alrevex.app.stats.command.QueryStatsRequest.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block leaves alone keep the receiver's values, and the
 * receiver itself is not modified.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.stats.command.QueryStatsRequest.copy(block: com.alrevex.app.stats.command.QueryStatsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.QueryStatsRequest =
  com.alrevex.app.stats.command.QueryStatsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
