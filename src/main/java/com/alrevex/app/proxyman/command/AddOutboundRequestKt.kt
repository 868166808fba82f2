/*
 * Wraps an AddOutboundRequest builder so a block can set, read, clear and test the outbound field.
 * Every member forwards to the private builder. Once the block returns, _build turns the builder's
 * state into the message.
 */
package com.alrevex.app.proxyman.command

public object AddOutboundRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AddOutboundRequest.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AddOutboundRequest.Builder): Dsl = Dsl(builder)
        }

        /**
         * Builds from the builder's current state, so it belongs after the caller's block has run.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AddOutboundRequest = _builder.build()

        /**
         * Reading this while it is unset gives the builder's default value rather than null, so
         * use hasOutbound() or outboundOrNull to tell the two cases apart.
         */
        public var outbound: com.alrevex.core.OutboundHandlerConfig
            @JvmName("getOutbound")
            get() = _builder.getOutbound()
            @JvmName("setOutbound")
            set(value) {
                _builder.setOutbound(value)
            }
        /**
         * After clearing, hasOutbound() returns false and outboundOrNull returns null.
         */
        public fun clearOutbound() {
            _builder.clearOutbound()
        }
        /**
         * @return Whether the outbound field is set.
         */
        public fun hasOutbound(): kotlin.Boolean {
            return _builder.hasOutbound()
        }
        /**
         * The outbound of the given builder, or null when it is not set.
         */
        public val com.alrevex.app.proxyman.command.AddOutboundRequestKt.Dsl.outboundOrNull: com.alrevex.core.OutboundHandlerConfig?
            get() = _builder.outboundOrNull
    }
}
