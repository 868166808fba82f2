/*
 * Creates RemoveRuleResponse messages, fresh or copied, by running a block on
 * RemoveRuleResponseKt.Dsl and building the message afterwards.
 */
@file:kotlin.jvm.JvmName("RemoveRuleResponseKtKt")

package com.alrevex.app.router.command

/**
 * Because the function is inline, the block runs in place without allocating a lambda object.
 */
@kotlin.jvm.JvmName("-initializeremoveRuleResponse")
inline fun removeRuleResponse(block: com.alrevex.app.router.command.RemoveRuleResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.RemoveRuleResponse =
  com.alrevex.app.router.command.RemoveRuleResponseKt.Dsl._create(com.alrevex.app.router.command.RemoveRuleResponse.newBuilder()).apply { block() }._build()
/**
 * The copy begins from the receiver's builder contents.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.app.router.command.RemoveRuleResponse.copy(block: com.alrevex.app.router.command.RemoveRuleResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.RemoveRuleResponse =
  com.alrevex.app.router.command.RemoveRuleResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
