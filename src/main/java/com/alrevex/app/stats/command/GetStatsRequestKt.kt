package com.alrevex.app.stats.command

/**
 * Protobuf type `com.alrevex.app.stats.command.GetStatsRequest`
 */
object GetStatsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.GetStatsRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.GetStatsRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call returns a new immutable message, and later builder changes do not affect it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.GetStatsRequest = _builder.build()

    /**
     * ```
     * // Name of the stat counter.
     * ```
     *
     * `string name = 1;`
     */
    public var name: kotlin.String
      /**
       * An unset string field reads as its default, never null.
       */
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * ```
     * // Name of the stat counter.
     * ```
     *
     * `string name = 1;`
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * ```
     * // Whether or not to reset the counter to fetching its value.
     * ```
     *
     * `bool reset = 2;`
     */
    public var reset: kotlin.Boolean
      /**
       * There is no presence check for this field, so cleared and never-set both read false.
       */
      @JvmName("getReset")
      get() = _builder.getReset()
      @JvmName("setReset")
      set(value) {
        _builder.setReset(value)
      }
    /**
     * ```
     * // Whether or not to reset the counter to fetching its value.
     * ```
     *
     * `bool reset = 2;`
     */
    public fun clearReset() {
      _builder.clearReset()
    }
  }
}
