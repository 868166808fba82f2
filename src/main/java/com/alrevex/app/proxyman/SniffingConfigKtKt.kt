/*
 * Entry points that build a new SniffingConfig, or a changed copy that starts from an existing
 * message's values, through the DSL block.
 */
package com.alrevex.app.proxyman

@JvmName("_initializesniffingConfig")
inline fun sniffingConfig(block: SniffingConfigKt.Dsl.() -> Unit): SniffingConfig =
    SniffingConfigKt.Dsl._create(SniffingConfig.newBuilder()).apply { block() }._build()

inline fun SniffingConfig.copy(block: SniffingConfigKt.Dsl.() -> Unit): SniffingConfig =
    SniffingConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
