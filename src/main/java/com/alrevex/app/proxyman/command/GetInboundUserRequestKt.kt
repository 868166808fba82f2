/*
 * Lets a Kotlin block fill in the tag and email strings of a GetInboundUserRequest. The
 * getInboundUserRequest and copy functions wrap a new or copied builder with _create, run the
 * block, and finish with _build. Every property access goes straight to that builder.
 */
package com.alrevex.app.proxyman.command

/**
 * 获取入站用户请求
 */
public object GetInboundUserRequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.GetInboundUserRequest.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.GetInboundUserRequest.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.GetInboundUserRequest = _builder.build()

        /**
         * 标签
         */
        public var tag: kotlin.String
            @JvmName("getTag")
            get() = _builder.getTag()
            @JvmName("setTag")
            set(value) {
                // Setting a value again overwrites the earlier one, so the last assignment in the
                // block wins.
                _builder.setTag(value)
            }
        /**
         * 标签
         */
        public fun clearTag() {
            _builder.clearTag()
        }

        /**
         * 邮箱
         */
        public var email: kotlin.String
            @JvmName("getEmail")
            get() = _builder.getEmail()
            @JvmName("setEmail")
            set(value) {
                _builder.setEmail(value)
            }
        /**
         * 邮箱
         */
        public fun clearEmail() {
            // Resets email to the field's default value, as if it had never been set.
            _builder.clearEmail()
        }
    }
}
