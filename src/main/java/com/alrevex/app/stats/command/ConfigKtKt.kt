/*
 * Creates or copies Config messages through its empty Dsl.
 */
@file:kotlin.jvm.JvmName("ConfigKtKt")

package com.alrevex.app.stats.command

/**
 * The block may be empty, since the Dsl has no fields to set.
 */
@kotlin.jvm.JvmName("-initializeconfig")
inline fun config(block: com.alrevex.app.stats.command.ConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.Config =
  com.alrevex.app.stats.command.ConfigKt.Dsl._create(com.alrevex.app.stats.command.Config.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's builder, so the receiver itself is left unchanged.
 */
public inline fun com.alrevex.app.stats.command.Config.copy(block: com.alrevex.app.stats.command.ConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.stats.command.Config =
  com.alrevex.app.stats.command.ConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
