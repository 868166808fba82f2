package com.alrevex.app.proxyman.command

/**
 * Kotlin builder scope for AddInboundRequest. Each Dsl wraps one builder, and the private
 * constructor means it is only made through _create.
 */
public object AddInboundRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AddInboundRequest.Builder
    ) {
        public companion object {
            /**
             * PublishedApi lets the public inline addInboundRequest and copy call this internal
             * factory from callers' code.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AddInboundRequest.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AddInboundRequest = _builder.build()

        /**
         * <pre>
         * Xray config for a incoming proxy.
         * </pre>
         */
        public var inbound: com.alrevex.core.InboundHandlerConfig
            /**
             * Reads a default instance, not null, when inbound is unset; check hasInbound or
             * inboundOrNull.
             */
            @JvmName("getInbound")
            get() = _builder.getInbound()
            @JvmName("setInbound")
            set(value) {
                _builder.setInbound(value)
            }
        /**
         * <pre>
         * Xray config for a incoming proxy.
         * </pre>
         */
        public fun clearInbound() {
            _builder.clearInbound()
        }
        /**
         * <pre>
         * Xray config for a incoming proxy.
         * </pre>
         *
         * @return Whether the inbound field is set.
         */
        public fun hasInbound(): kotlin.Boolean {
            return _builder.hasInbound()
        }
        /**
         * The inbound of the given builder, or null when it is not set.
         */
        public val com.alrevex.app.proxyman.command.AddInboundRequestKt.Dsl.inboundOrNull: com.alrevex.core.InboundHandlerConfig?
            get() = _builder.inboundOrNull
    }
}
