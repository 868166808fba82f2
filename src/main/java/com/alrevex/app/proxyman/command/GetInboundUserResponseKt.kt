/*
 * Lets a Kotlin block build the repeated users field of a GetInboundUserResponse. The users
 * property wraps the builder's current list in a DslList tagged with UsersProxy, and the extension
 * functions below resolve only on that tagged type. They forward add, addAll, set and clear to the
 * builder. The += operators are inline aliases for add and addAll, so both spellings change the
 * same builder list in the order they are called.
 */
package com.alrevex.app.proxyman.command

/**
 * 获取入站用户响应
 */
public object GetInboundUserResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: com.alrevex.app.proxyman.command.GetInboundUserResponse.Builder
    ) {
        public companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.alrevex.app.proxyman.command.GetInboundUserResponse.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.alrevex.app.proxyman.command.GetInboundUserResponse = _builder.build()

        /**
         * 用于区分 users 列表扩展函数的标记类型
         */
        public class UsersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        /**
         * 用户
         */
         public val users: com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>
          /**
           * The DslList is a read-only List, so changes must go through the extension functions
           * below, which write to _builder.
           */
          @kotlin.jvm.JvmSynthetic
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getUsersList()
          )
        /**
         * 用户
         *
         * @param value The users to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addUsers")
        public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.add(value: com.alrevex.common.protocol.User) {
          // Appends to the end, so users keep the order in which they were added.
          _builder.addUsers(value)
        }
        /**
         * 用户
         *
         * @param value The users to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignUsers")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.plusAssign(value: com.alrevex.common.protocol.User) {
          // This is an inline alias, so users += user compiles to a direct add call.
          add(value)
        }
        /**
         * 用户
         *
         * @param values The users to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllUsers")
        public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.protocol.User>) {
          // Appends every element of values in iteration order, after any users already present.
          _builder.addAllUsers(values)
        }
        /**
         * 用户
         *
         * @param values The users to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllUsers")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.protocol.User>) {
          // This overload takes an Iterable, so users += listOf(a, b) appends both users through
          // addAll.
          addAll(values)
        }
        /**
         * 用户
         *
         * @param index The index to set the value at.
         * @param value The users to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setUsers")
        public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.set(index: kotlin.Int, value: com.alrevex.common.protocol.User) {
          // Replaces the user at an existing index and does not grow the list. The index must be
          // from 0 to size minus 1, for example 0 or 1 when two users have been added.
          _builder.setUsers(index, value)
        }
        /**
         * 用户
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearUsers")
        public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.clear() {
          // Removes all users, so any later adds start from an empty list.
          _builder.clearUsers()
        }
    }
}
