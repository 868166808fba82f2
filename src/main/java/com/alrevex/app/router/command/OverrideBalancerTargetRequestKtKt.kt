/*
 * Builds new or modified OverrideBalancerTargetRequest messages by running a caller's block on a
 * Dsl-wrapped builder.
 */
@file:kotlin.jvm.JvmName("OverrideBalancerTargetRequestKtKt")

package com.alrevex.app.router.command

/**
 * A leading dash is not a valid Java identifier, so Java source cannot call this function.
 */
@kotlin.jvm.JvmName("-initializeoverrideBalancerTargetRequest")
inline fun overrideBalancerTargetRequest(block: OverrideBalancerTargetRequestKt.Dsl.() -> Unit):
    OverrideBalancerTargetRequest = com.alrevex.app.router.command.OverrideBalancerTargetRequestKt.Dsl
    ._create(com.alrevex.app.router.command.OverrideBalancerTargetRequest.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so any field the block leaves alone keeps this message's value.
 */
public inline
    fun com.alrevex.app.router.command.OverrideBalancerTargetRequest.copy(block:
    com.alrevex.app.router.command.OverrideBalancerTargetRequestKt.Dsl.() -> Unit):
    com.alrevex.app.router.command.OverrideBalancerTargetRequest =
    com.alrevex.app.router.command.OverrideBalancerTargetRequestKt.Dsl
        ._create(this.toBuilder()).apply { block() }._build()
