/*
 * Holds a Dsl around an AddOutboundResponse builder with no field accessors. Its builder is only
 * wrapped by _create and turned into the message by _build.
 */
package com.alrevex.app.proxyman.command

public object AddOutboundResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AddOutboundResponse.Builder
    ) {
        /**
         * These internal members are PublishedApi so the public inline functions can reach them,
         * and JvmSynthetic keeps them out of Java's view.
         */
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AddOutboundResponse.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AddOutboundResponse = _builder.build()
    }
}
