/*
 * Gives AlterOutboundResponse the same DSL shape as the other messages: _create wraps a builder,
 * the caller's block runs on the Dsl, and _build returns the message. It exposes no settable
 * properties, so a block has nothing to change.
 */
package com.alrevex.app.proxyman.command

/**
 * 修改出站连接响应
 */
public object AlterOutboundResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AlterOutboundResponse.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AlterOutboundResponse.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AlterOutboundResponse = _builder.build()
    }
}
