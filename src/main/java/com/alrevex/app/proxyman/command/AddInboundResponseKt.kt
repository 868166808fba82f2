/*
 * Wraps an AddInboundResponse builder in a Dsl that exposes no fields, only _create to take the
 * builder and _build to produce the finished message.
 */
package com.alrevex.app.proxyman.command

public object AddInboundResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AddInboundResponse.Builder
    ) {
        /**
         * PublishedApi lets the public inline builder functions call these internal members, while
         * JvmSynthetic hides them from Java callers.
         */
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AddInboundResponse.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AddInboundResponse = _builder.build()
    }
}
