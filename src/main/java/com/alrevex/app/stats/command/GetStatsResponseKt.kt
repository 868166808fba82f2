package com.alrevex.app.stats.command

/**
 * Protobuf type `com.alrevex.app.stats.command.GetStatsResponse`
 */
object GetStatsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.GetStatsResponse.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.GetStatsResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call returns a new immutable message built from the builder's current state.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.GetStatsResponse = _builder.build()

    /**
     * ```
     * // The stat that fetched.
     * ```
     *
     * `.xray.app.stats.command.Stat stat = 1;`
     */
    public var stat: com.alrevex.app.stats.command.Stat
      /**
       * When stat is unset this returns a default Stat, not null. Check hasStat or use statOrNull
       * first.
       */
      @JvmName("getStat")
      get() = _builder.getStat()
      @JvmName("setStat")
      set(value) {
        _builder.setStat(value)
      }
    /**
     * ```
     * // The stat that fetched.
     * ```
     *
     * `.xray.app.stats.command.Stat stat = 1;`
     */
    public fun clearStat() {
      // After clearing, hasStat is false and stat reads as the default instance.
      _builder.clearStat()
    }
    /**
     * ```
     * // The stat that fetched.
     * ```
     *
     * `.xray.app.stats.command.Stat stat = 1;`
     * @return Whether the stat field is set.
     */
    public fun hasStat(): kotlin.Boolean {
      return _builder.hasStat()
    }
    /**
     * ```
     * // The stat that fetched.
     * ```
     *
     * `.xray.app.stats.command.Stat stat = 1;`
     */
    public val GetStatsResponseKt.Dsl.statOrNull: com.alrevex.app.stats.command.Stat?
      get() = _builder.statOrNull
  }
}
