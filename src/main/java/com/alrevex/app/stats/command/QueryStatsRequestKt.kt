package com.alrevex.app.stats.command

/**
 * Protobuf type `com.alrevex.app.stats.command.QueryStatsRequest`
 */
object QueryStatsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.QueryStatsRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.QueryStatsRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds a snapshot, so setting pattern or reset afterwards changes only the builder and never
     * messages already built.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.QueryStatsRequest = _builder.build()

    /**
     * ```
     * // Pattern of the stat counter.
     * ```
     *
     * `string pattern = 1;`
     */
    public var pattern: kotlin.String
      /**
       * Reads from the builder each time, so it reflects the latest set or clear within the same
       * block.
       */
      @JvmName("getPattern")
      get() = _builder.getPattern()
      @JvmName("setPattern")
      set(value) {
        _builder.setPattern(value)
      }
    /**
     * ```
     * // Pattern of the stat counter.
     * ```
     *
     * `string pattern = 1;`
     */
    public fun clearPattern() {
      _builder.clearPattern()
    }

    /**
     * ```
     * // Whether or not to reset the counters to fetching their value.
     * ```
     *
     * `bool reset = 2;`
     */
    public var reset: kotlin.Boolean
      /**
       * There is no presence check here, so cleared and never-set both read false and false cannot
       * signal an absent value.
       */
      @JvmName("getReset")
      get() = _builder.getReset()
      @JvmName("setReset")
      set(value) {
        _builder.setReset(value)
      }
    /**
     * ```
     * // Whether or not to reset the counters to fetching their value.
     * ```
     *
     * `bool reset = 2;`
     */
    public fun clearReset() {
      _builder.clearReset()
    }
  }
}
