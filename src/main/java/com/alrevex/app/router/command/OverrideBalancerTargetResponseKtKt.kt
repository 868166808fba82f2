/*
 * Creates OverrideBalancerTargetResponse messages, either empty or copied. It passes a fresh or
 * prefilled builder through OverrideBalancerTargetResponseKt.Dsl and builds the message after the
 * block runs.
 */
@file:kotlin.jvm.JvmName("OverrideBalancerTargetResponseKtKt")

package com.alrevex.app.router.command

/**
 * Begins from newBuilder(), so the block sees only default values.
 */
@kotlin.jvm.JvmName("-initializeoverrideBalancerTargetResponse")
inline fun overrideBalancerTargetResponse(block: com.alrevex.app.router.command.OverrideBalancerTargetResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.OverrideBalancerTargetResponse =
  com.alrevex.app.router.command.OverrideBalancerTargetResponseKt.Dsl._create(com.alrevex.app.router.command.OverrideBalancerTargetResponse.newBuilder()).apply { block() }._build()
/**
 * JvmSynthetic hides this function from Java, and toBuilder() keeps the receiver's contents.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.app.router.command.OverrideBalancerTargetResponse.copy(block: com.alrevex.app.router.command.OverrideBalancerTargetResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.OverrideBalancerTargetResponse =
  com.alrevex.app.router.command.OverrideBalancerTargetResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
