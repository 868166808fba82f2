/*
 * Wraps an AlterOutboundRequest builder so a Kotlin block can set its tag string and operation
 * message as properties. The top-level alterOutboundRequest and copy functions call _create on a
 * new or copied builder, run the caller's block on the Dsl, then call _build. Each property read
 * and write goes straight to that one builder. operationOrNull defers to the builder's own
 * operationOrNull extension, which checks hasOperation first.
 */
package com.alrevex.app.proxyman.command

/**
 * 修改出站连接请求
 */
public object AlterOutboundRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AlterOutboundRequest.Builder
    ) {
        public companion object {
            /**
             * PublishedApi lets the public inline builders reach this internal factory, and
             * JvmSynthetic hides it from Java callers.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AlterOutboundRequest.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AlterOutboundRequest = _builder.build()

        /**
         * 标签 tag
         */
        public var tag: kotlin.String
            @JvmName("getTag")
            get() = _builder.getTag()
            @JvmName("setTag")
            set(value) {
                _builder.setTag(value)
            }
        /**
         * 标签 tag
         */
        public fun clearTag() {
            _builder.clearTag()
        }

        /**
         * 操作 operation
         */
        public var operation: com.alrevex.common.serial.TypedMessage
            @JvmName("getOperation")
            get() = _builder.getOperation()
            @JvmName("setOperation")
            set(value) {
                _builder.setOperation(value)
            }
        /**
         * 操作 operation
         */
        public fun clearOperation() {
            _builder.clearOperation()
        }
        /**
         * 操作 operation
         *
         * @return Whether the operation field is set.
         */
        public fun hasOperation(): kotlin.Boolean {
            // The getter still returns a default message when operation is unset, so check this to
            // tell an unset operation from a set one.
            return _builder.hasOperation()
        }

        /**
         * 获取接收者的 operation 字段 或 null
         */
        public val Dsl.operationOrNull: com.alrevex.common.serial.TypedMessage?
            get() = _builder.operationOrNull
    }
}
