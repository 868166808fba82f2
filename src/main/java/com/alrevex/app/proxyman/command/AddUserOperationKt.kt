package com.alrevex.app.proxyman.command

/**
 * Kotlin builder scope for AddUserOperation; it mutates one builder, reached only through _create.
 */
public object AddUserOperationKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.AddUserOperation.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.AddUserOperation.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.AddUserOperation = _builder.build()

        /**
         * <pre>
         * Xray config for a user.
         * </pre>
         */
        public var user: com.alrevex.common.protocol.User
            /**
             * An unset user reads as a default User instance, never null; hasUser or userOrNull
             * tell the cases apart.
             */
            @JvmName("getUser")
            get() = _builder.getUser()
            @JvmName("setUser")
            set(value) {
                _builder.setUser(value)
            }
        /**
         * <pre>
         * Xray config for a user.
         * </pre>
         */
        public fun clearUser() {
            // After clearing, hasUser is false and userOrNull is null.
            _builder.clearUser()
        }
        /**
         * <pre>
         * Xray config for a user.
         * </pre>
         *
         * @return Whether the user field is set.
         */
        public fun hasUser(): kotlin.Boolean {
            return _builder.hasUser()
        }
        /**
         * The user of the given builder, or null when it is not set.
         */
        public val com.alrevex.app.proxyman.command.AddUserOperationKt.Dsl.userOrNull: com.alrevex.common.protocol.User?
            get() = _builder.userOrNull
    }
}
