/*
 * Builds PrincipleTargetInfo messages, new or copied, through PrincipleTargetInfoKt.Dsl.
 */
@file:kotlin.jvm.JvmName("PrincipleTargetInfoKtKt")

package com.alrevex.app.router.command

/**
 * For example, principleTargetInfo { tag += listOf(a, b) } builds a message with tags a and b in
 * that order.
 */
@kotlin.jvm.JvmName("-initializeprincipleTargetInfo")
inline fun principleTargetInfo(block: com.alrevex.app.router.command.PrincipleTargetInfoKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.PrincipleTargetInfo =
  com.alrevex.app.router.command.PrincipleTargetInfoKt.Dsl._create(com.alrevex.app.router.command.PrincipleTargetInfo.newBuilder()).apply { block() }._build()
/**
 * Tags added in the block are appended after the receiver's existing ones.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.app.router.command.PrincipleTargetInfo.copy(block: com.alrevex.app.router.command.PrincipleTargetInfoKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.PrincipleTargetInfo =
  com.alrevex.app.router.command.PrincipleTargetInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
