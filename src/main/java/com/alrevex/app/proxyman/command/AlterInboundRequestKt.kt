package com.alrevex.app.proxyman.command

/**
 * Kotlin builder scope for AlterInboundRequest with two fields: a tag string and an operation
 * message.
 */
public object AlterInboundRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AlterInboundRequest.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AlterInboundRequest.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AlterInboundRequest = _builder.build()

        /**
         * <pre>
         * Tag of the handler to be altered.
         * </pre>
         */
        public var tag: kotlin.String
            /**
             * tag has no has-method, so an unset tag cannot be told apart from one set to its
             * default.
             */
            @JvmName("getTag")
            get() = _builder.getTag()
            @JvmName("setTag")
            set(value) {
                _builder.setTag(value)
            }
        /**
         * <pre>
         * Tag of the handler to be altered.
         * </pre>
         */
        public fun clearTag() {
            // Resets tag to its default; no presence is kept for it.
            _builder.clearTag()
        }

        /**
         * <pre>
         * Operation to perform on the handler.
         * </pre>
         */
        public var operation: com.alrevex.common.serial.TypedMessage
            /**
             * Reads a default TypedMessage when unset, never null; check hasOperation or
             * operationOrNull.
             */
            @JvmName("getOperation")
            get() = _builder.getOperation()
            @JvmName("setOperation")
            set(value) {
                _builder.setOperation(value)
            }
        /**
         * <pre>
         * Operation to perform on the handler.
         * </pre>
         */
        public fun clearOperation() {
            // Afterwards hasOperation is false.
            _builder.clearOperation()
        }
        /**
         * <pre>
         * Operation to perform on the handler.
         * </pre>
         *
         * @return Whether the operation field is set.
         */
        public fun hasOperation(): kotlin.Boolean {
            return _builder.hasOperation()
        }
        /**
         * The operation of the given builder, or null when it is not set.
         */
        public val com.alrevex.app.proxyman.command.AlterInboundRequestKt.Dsl.operationOrNull: com.alrevex.common.serial.TypedMessage?
            get() = _builder.operationOrNull
    }
}
