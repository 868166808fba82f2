package com.alrevex.proxy.trojan

/**
 * Both lists start empty here, so each add in the block produces entries in the order written.
 */
@kotlin.jvm.JvmName("-initializeserverConfig")
public inline fun serverConfig(block: com.alrevex.proxy.trojan.ServerConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.proxy.trojan.ServerConfig =
  com.alrevex.proxy.trojan.ServerConfigKt.Dsl._create(com.alrevex.proxy.trojan.ServerConfig.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.alrevex.proxy.trojan.ServerConfig`
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ServerConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.proxy.trojan.ServerConfig.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.proxy.trojan.ServerConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.proxy.trojan.ServerConfig = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class UsersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated .xray.common.protocol.User users = 1[json_name = "users"];`
     */
     public val users: com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>
      /**
       * Each read wraps the builder's current list. The UsersProxy type argument makes the add,
       * set and clear extensions below apply to this list only, not to fallbacks.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUsersList()
      )
    /**
     * `repeated .xray.common.protocol.User users = 1[json_name = "users"];`
     * @param value The users to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUsers")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.add(value: com.alrevex.common.protocol.User) {
      // Appends after existing users and keeps their order; adding the same user twice stores two
      // entries.
      _builder.addUsers(value)
    }
    /**
     * `repeated .xray.common.protocol.User users = 1[json_name = "users"];`
     * @param value The users to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUsers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.plusAssign(value: com.alrevex.common.protocol.User) {
      // Delegates to add, so users += user and users.add(user) have the same effect.
      add(value)
    }
    /**
     * `repeated .xray.common.protocol.User users = 1[json_name = "users"];`
     * @param values The users to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUsers")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.protocol.User>) {
      // Appends in iteration order; an empty iterable changes nothing.
      _builder.addAllUsers(values)
    }
    /**
     * `repeated .xray.common.protocol.User users = 1[json_name = "users"];`
     * @param values The users to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUsers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.protocol.User>) {
      addAll(values)
    }
    /**
     * `repeated .xray.common.protocol.User users = 1[json_name = "users"];`
     * @param index The index to set the value at.
     * @param value The users to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUsers")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.set(index: kotlin.Int, value: com.alrevex.common.protocol.User) {
      // Replaces the entry at index. An index outside 0 until size throws, so this never grows the
      // list.
      _builder.setUsers(index, value)
    }
    /**
     * `repeated .xray.common.protocol.User users = 1[json_name = "users"];`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUsers")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.protocol.User, UsersProxy>.clear() {
      // Empties the list. The separate JVM name keeps it from clashing with clearFallbacks, since
      // both have the same erased signature.
      _builder.clearUsers()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class FallbacksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `repeated .xray.proxy.trojan.Fallback fallbacks = 2[json_name = "fallbacks"];`
     */
     public val fallbacks: com.google.protobuf.kotlin.DslList<com.alrevex.proxy.trojan.Fallback, FallbacksProxy>
      /**
       * Same pattern as users; FallbacksProxy keeps these extensions apart from the users ones.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFallbacksList()
      )
    /**
     * `repeated .xray.proxy.trojan.Fallback fallbacks = 2[json_name = "fallbacks"];`
     * @param value The fallbacks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFallbacks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.proxy.trojan.Fallback, FallbacksProxy>.add(value: com.alrevex.proxy.trojan.Fallback) {
      /**
       * Fallbacks keep insertion order, and duplicates are stored as separate entries.
       */
      _builder.addFallbacks(value)
    }
    /**
     * `repeated .xray.proxy.trojan.Fallback fallbacks = 2[json_name = "fallbacks"];`
     * @param value The fallbacks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFallbacks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.proxy.trojan.Fallback, FallbacksProxy>.plusAssign(value: com.alrevex.proxy.trojan.Fallback) {
      add(value)
    }
    /**
     * `repeated .xray.proxy.trojan.Fallback fallbacks = 2[json_name = "fallbacks"];`
     * @param values The fallbacks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFallbacks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.proxy.trojan.Fallback, FallbacksProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.proxy.trojan.Fallback>) {
      // Appends in iteration order after existing fallbacks.
      _builder.addAllFallbacks(values)
    }
    /**
     * `repeated .xray.proxy.trojan.Fallback fallbacks = 2[json_name = "fallbacks"];`
     * @param values The fallbacks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFallbacks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.proxy.trojan.Fallback, FallbacksProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.proxy.trojan.Fallback>) {
      // Lets fallbacks += list work the same as addAll.
      addAll(values)
    }
    /**
     * `repeated .xray.proxy.trojan.Fallback fallbacks = 2[json_name = "fallbacks"];`
     * @param index The index to set the value at.
     * @param value The fallbacks to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFallbacks")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.proxy.trojan.Fallback, FallbacksProxy>.set(index: kotlin.Int, value: com.alrevex.proxy.trojan.Fallback) {
      // The index must be below the current number of fallbacks; this replaces an entry and never
      // appends.
      _builder.setFallbacks(index, value)
    }
    /**
     * `repeated .xray.proxy.trojan.Fallback fallbacks = 2[json_name = "fallbacks"];`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFallbacks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.proxy.trojan.Fallback, FallbacksProxy>.clear() {
      // Removes every fallback; other fields, including users, are untouched.
      _builder.clearFallbacks()
    }
  }
}
/**
 * The copy starts with the receiver's users and fallbacks, so add appends to them; call clear
 * first to replace a list.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.proxy.trojan.ServerConfig.copy(block: com.alrevex.proxy.trojan.ServerConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.proxy.trojan.ServerConfig =
  com.alrevex.proxy.trojan.ServerConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
