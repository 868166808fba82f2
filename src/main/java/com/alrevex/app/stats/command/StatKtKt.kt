/*
 * Creates Stat messages from a block that sets fields on a Dsl wrapper; stat starts from an empty
 * builder and copy starts from an existing message.
 */
@file:JvmName("StatKtKt")

package com.alrevex.app.stats.command

/**
 * Single statistic value.
 */
@JvmName("_initializestat")
 public inline fun stat(block: com.alrevex.app.stats.command.StatKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.Stat =
  com.alrevex.app.stats.command.StatKt.Dsl._create(com.alrevex.app.stats.command.Stat.newBuilder()).apply { block() }._build()
/**
 * Leaves the receiver untouched; only the returned Stat has the block's changes.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.stats.command.Stat.copy(block: com.alrevex.app.stats.command.StatKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.Stat =
  com.alrevex.app.stats.command.StatKt.Dsl._create(this.toBuilder()).apply { block() }._build()
