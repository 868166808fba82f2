/*
 * Creates SysStatsRequest messages by running a block on a Dsl wrapper and building the result;
 * the Dsl has no field setters, so the block cannot change any field.
 */
@file:JvmName("SysStatsRequestKtKt")

package com.alrevex.app.stats.command

/**
 * A system stats request.
 */
@JvmName("_initializesysStatsRequest")
 public inline fun sysStatsRequest(block: com.alrevex.app.stats.command.SysStatsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.SysStatsRequest =
  com.alrevex.app.stats.command.SysStatsRequestKt.Dsl._create(com.alrevex.app.stats.command.SysStatsRequest.newBuilder()).apply { block() }._build()
/**
 * Returns a message built from toBuilder(), carrying the receiver's contents.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.stats.command.SysStatsRequest.copy(block: com.alrevex.app.stats.command.SysStatsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.SysStatsRequest =
  com.alrevex.app.stats.command.SysStatsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
