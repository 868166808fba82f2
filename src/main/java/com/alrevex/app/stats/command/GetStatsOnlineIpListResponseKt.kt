/*
 * Lets a Kotlin block fill a GetStatsOnlineIpListResponse: the Dsl wraps one builder, the name
 * property and the ips map extensions write straight into it, and _build turns its state into the
 * message. The ips map is read through a DslMap view, while every change to it goes through the
 * put, set, remove, putAll and clear extensions, which delegate to the builder.
 */
package com.alrevex.app.stats.command

/**
 * Protobuf type `com.alrevex.app.stats.command.GetStatsOnlineIpListResponse`
 */
object GetStatsOnlineIpListResponseKt {
  /**
   * The private constructor means a Dsl exists only through _create, which the top-level
   * initializer and copy functions call.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.GetStatsOnlineIpListResponse.Builder
  ) {
    /**
     * _create and _build are published so the inline entry points can call them from other files.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.GetStatsOnlineIpListResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Reflects every change made through this Dsl up to now, because all setters write into the
     * same builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.GetStatsOnlineIpListResponse = _builder.build()

    /**
     * ```
     * // Name.
     * ```
     *
     * `string name = 1;`
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        // Replaces any earlier name; the last assignment in the block wins.
        _builder.setName(value)
      }
    /**
     * ```
     * // Name.
     * ```
     *
     * `string name = 1;`
     */
    public fun clearName() {
      // Restores the field's default value, so the message behaves as if the name had never been
      // set.
      _builder.clearName()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class IpsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * `map<string, int64> ips = 2;`
     */
     public val ips: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.Long, IpsProxy>
      /**
       * Each read wraps the builder's current map, so the view shows changes made earlier in the
       * block; DslMap offers only read access.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("getIpsMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getIpsMap()
      )
    /**
     * `map<string, int64> ips = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("putIps")
    public fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.Long,
      IpsProxy
    >.put(key: kotlin.String, value: kotlin.Long) {
       // A key that is already present keeps a single entry and takes the new value.
       _builder.putIps(key, value)
    }
    /**
     * `map<string, int64> ips = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setIps")
    public inline operator fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.Long,
      IpsProxy
    >.set(key: kotlin.String, value: kotlin.Long) {
       // Allows ips["a"] = 5L; after put("a", 3L) and then this call, the map holds just a → 5.
       put(key, value)
    }
    /**
     * `map<string, int64> ips = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("removeIps")
    public fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.Long,
      IpsProxy
    >.remove(key: kotlin.String) {
       // Removing a key that is absent leaves the map as it was.
       _builder.removeIps(key)
    }
    /**
     * `map<string, int64> ips = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("putAllIps")
    public fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.Long,
      IpsProxy
    >.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.Long>) {
       // Entries from map overwrite existing values for the same keys and leave other keys in
       // place.
       _builder.putAllIps(map)
    }
    /**
     * `map<string, int64> ips = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearIps")
    public fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.Long,
      IpsProxy
    >.clear() {
       // Empties the map but leaves name untouched.
       _builder.clearIps()
    }
  }
}
