/*
 * Lets a Kotlin block set the count of a GetInboundUsersCountResponse.
 * getInboundUsersCountResponse and copy wrap a new or copied builder with _create, run the block,
 * then call _build. Reads and writes of count go straight to that builder.
 */
package com.alrevex.app.proxyman.command

/**
 * 获取入站用户计数响应
 */
public object GetInboundUsersCountResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.GetInboundUsersCountResponse.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.GetInboundUsersCountResponse.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.GetInboundUsersCountResponse = _builder.build()

        /**
         * 计数
         */
        public var count: kotlin.Long
            @JvmName("getCount")
            get() = _builder.getCount()
            @JvmName("setCount")
            set(value) {
                // count is a Long, so values beyond the Int range, such as 3000000000, are stored
                // without truncation.
                _builder.setCount(value)
            }
        /**
         * 计数
         */
        public fun clearCount() {
            _builder.clearCount()
        }
    }
}
