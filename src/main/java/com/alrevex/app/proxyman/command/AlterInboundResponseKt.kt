/*
 * Wraps an AlterInboundResponse builder in a field-less Dsl. _create accepts the builder and
 * _build returns the built message once the caller's block has run.
 */
package com.alrevex.app.proxyman.command

public object AlterInboundResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AlterInboundResponse.Builder
    ) {
        /**
         * PublishedApi exposes these internal members to the public inline creator functions, and
         * JvmSynthetic hides them from Java code.
         */
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AlterInboundResponse.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AlterInboundResponse = _builder.build()
    }
}
