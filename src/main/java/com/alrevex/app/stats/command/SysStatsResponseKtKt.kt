/*
 * Creates SysStatsResponse messages by applying a block of property assignments to a Dsl wrapper
 * around a fresh builder, then building the result.
 */
@file:JvmName("SysStatsResponseKtKt")

package com.alrevex.app.stats.command

/**
 * A system statistics response.
 */
@JvmName("_initializesysStatsResponse")
 public inline fun sysStatsResponse(block: com.alrevex.app.stats.command.SysStatsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.SysStatsResponse =
  com.alrevex.app.stats.command.SysStatsResponseKt.Dsl._create(com.alrevex.app.stats.command.SysStatsResponse.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block does not assign keep the receiver's values.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.stats.command.SysStatsResponse.copy(block: com.alrevex.app.stats.command.SysStatsResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.SysStatsResponse =
  com.alrevex.app.stats.command.SysStatsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
