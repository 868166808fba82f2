/*
 * Creates or copies GetStatsOnlineIpListResponse messages by running a block on the Dsl wrapped
 * around a builder.
 */
@file:kotlin.jvm.JvmName("GetStatsOnlineIpListResponseKtKt")

package com.alrevex.app.stats.command

/**
 * The builder starts empty, so the block must set name and ips itself.
 */
@kotlin.jvm.JvmName("-initializegetStatsOnlineIpListResponse")
inline fun getStatsOnlineIpListResponse(block: com.alrevex.app.stats.command.GetStatsOnlineIpListResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.GetStatsOnlineIpListResponse =
  com.alrevex.app.stats.command.GetStatsOnlineIpListResponseKt.Dsl._create(com.alrevex.app.stats.command.GetStatsOnlineIpListResponse.newBuilder()).apply { block() }._build()
/**
 * The block sees the current name and ips, so ips["a"] = 1L updates or adds a single entry.
 */
public inline fun com.alrevex.app.stats.command.GetStatsOnlineIpListResponse.copy(block: com.alrevex.app.stats.command.GetStatsOnlineIpListResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.GetStatsOnlineIpListResponse =
  com.alrevex.app.stats.command.GetStatsOnlineIpListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
