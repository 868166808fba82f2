/*
 * Creates or copies GetStatsResponse messages through the Dsl. statOrNull uses hasStat to tell a
 * missing stat apart from a default one, returning null in that case.
 */
@file:kotlin.jvm.JvmName("GetStatsResponseKtKt")

package com.alrevex.app.stats.command

/**
 * The result carries no stat unless the block assigns one, so hasStat stays false.
 */
@kotlin.jvm.JvmName("-initializegetStatsResponse")
inline fun getStatsResponse(block: com.alrevex.app.stats.command.GetStatsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.GetStatsResponse =
  com.alrevex.app.stats.command.GetStatsResponseKt.Dsl._create(com.alrevex.app.stats.command.GetStatsResponse.newBuilder()).apply { block() }._build()
/**
 * Calling clearStat inside the block makes statOrNull on the new message return null.
 */
public inline fun com.alrevex.app.stats.command.GetStatsResponse.copy(block: com.alrevex.app.stats.command.GetStatsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.GetStatsResponse =
  com.alrevex.app.stats.command.GetStatsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * `.xray.app.stats.command.Stat stat = 1;`
 */
public val com.alrevex.app.stats.command.GetStatsResponseOrBuilder.statOrNull: com.alrevex.app.stats.command.Stat?
  get() = if (hasStat()) getStat() else null
