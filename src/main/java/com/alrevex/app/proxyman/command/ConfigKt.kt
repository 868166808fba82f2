/*
 * Wraps a Config builder for the config and Config.copy functions, which call _create, run the
 * caller's block and then _build. No fields are exposed, so a block can only leave the message as
 * the builder already holds it.
 */
package com.alrevex.app.proxyman.command

/**
 * 配置
 */
public object ConfigKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.Config.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.Config.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.Config = _builder.build()

    }
}
