/*
 * Builds a new RemoveRuleRequest, or a modified copy, by applying a block to
 * RemoveRuleRequestKt.Dsl.
 */
@file:kotlin.jvm.JvmName("RemoveRuleRequestKtKt")

package com.alrevex.app.router.command

/**
 * For example, removeRuleRequest { ruleTag = t } yields a request carrying ruleTag t.
 */
@kotlin.jvm.JvmName("-initializeremoveRuleRequest")
inline fun removeRuleRequest(block: com.alrevex.app.router.command.RemoveRuleRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.RemoveRuleRequest =
  com.alrevex.app.router.command.RemoveRuleRequestKt.Dsl._create(com.alrevex.app.router.command.RemoveRuleRequest.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so ruleTag keeps its old value unless the block sets or clears it.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.app.router.command.RemoveRuleRequest.copy(block: com.alrevex.app.router.command.RemoveRuleRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.RemoveRuleRequest =
  com.alrevex.app.router.command.RemoveRuleRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
