/*
 * Builds a ReceiverConfig by running a DSL block against a fresh builder.
 */
package com.alrevex.app.proxyman

@JvmName("_initializereceiverConfig")
inline fun receiverConfig(block: ReceiverConfigKt.Dsl.() -> Unit): ReceiverConfig =
    ReceiverConfigKt.Dsl._create(ReceiverConfig.newBuilder()).apply { block() }._build()
