/*
 * Builds a new OverrideInfo, or a changed copy, through OverrideInfoKt.Dsl.
 */
@file:kotlin.jvm.JvmName("OverrideInfoKtKt")

package com.alrevex.app.router.command

/**
 * For example, overrideInfo { target = x } yields a message whose target is x.
 */
@kotlin.jvm.JvmName("-initializeoverrideInfo")
inline fun overrideInfo(block: com.alrevex.app.router.command.OverrideInfoKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.OverrideInfo =
  com.alrevex.app.router.command.OverrideInfoKt.Dsl._create(com.alrevex.app.router.command.OverrideInfo.newBuilder()).apply { block() }._build()
/**
 * The original message stays as it is, and the copy starts with its target.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.app.router.command.OverrideInfo.copy(block: com.alrevex.app.router.command.OverrideInfoKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.OverrideInfo =
  com.alrevex.app.router.command.OverrideInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
