package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL for `ListInboundsResponse`.
 */
@Suppress("UNUSED_PARAMETER")
public object ListInboundsResponseKt {
  @kotlin.OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  /**
   * A DSL scope marker: inside a nested block, members of this outer Dsl cannot be called
   * implicitly.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.ListInboundsResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.ListInboundsResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline entry functions reach this internal member from callers'
     * modules, so renaming or removing it breaks already-compiled callers.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.ListInboundsResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class InboundsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * `repeated InboundHandlerConfig inbounds`
     */
     public val inbounds: com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundsProxy>
      /**
       * Each read wraps the builder's current list in a new DslList; writes go through the
       * extension functions below, which change the builder.
       */
      @JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getInboundsList()
      )
    /**
     * `repeated InboundHandlerConfig inbounds`
     * @param value The inbounds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addInbounds")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundsProxy>.add(value: com.alrevex.core.InboundHandlerConfig) {
      _builder.addInbounds(value)
    }
    /**
     * `repeated InboundHandlerConfig inbounds`
     * @param value The inbounds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignInbounds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundsProxy>.plusAssign(value: com.alrevex.core.InboundHandlerConfig) {
      add(value)
    }
    /**
     * `repeated InboundHandlerConfig inbounds`
     * @param values The inbounds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllInbounds")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundsProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.core.InboundHandlerConfig>) {
      // Appends in iteration order after any existing elements.
      _builder.addAllInbounds(values)
    }
    /**
     * `repeated InboundHandlerConfig inbounds`
     * @param values The inbounds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllInbounds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundsProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.core.InboundHandlerConfig>) {
      addAll(values)
    }
    /**
     * `repeated InboundHandlerConfig inbounds`
     * @param index The index to set the value at.
     * @param value The inbounds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setInbounds")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundsProxy>.set(index: kotlin.Int, value: com.alrevex.core.InboundHandlerConfig) {
      // Replaces an existing element and does not append, so an index at or past the current size
      // fails.
      _builder.setInbounds(index, value)
    }    /**
     * `repeated InboundHandlerConfig inbounds`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearInbounds")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundsProxy>.clear() {
      // Empties the whole repeated field, not just the elements added in this block.
      _builder.clearInbounds()
    }
  }
}
