package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL for `ListOutboundsResponse`.
 */
@Suppress("UNUSED_PARAMETER")
public object ListOutboundsResponseKt {
  @kotlin.OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  /**
   * A DSL scope marker: inside a nested block, members of this outer Dsl cannot be called
   * implicitly.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.ListOutboundsResponse.Builder
  ) {
    public companion object {
      /**
       * _create is the only way to get a Dsl, since the constructor is private; the caller
       * supplies the builder and later calls _build.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.ListOutboundsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.ListOutboundsResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class OutboundsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * `repeated OutboundHandlerConfig outbounds`
     */
     public val outbounds: com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundsProxy>
      /**
       * The getter returns a fresh wrapper on every read; it is only a handle for the extension
       * functions, which write to the builder.
       */
      @JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOutboundsList()
      )
    /**
     * `repeated OutboundHandlerConfig outbounds`
     * @param value The outbounds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addOutbounds")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundsProxy>.add(value: com.alrevex.core.OutboundHandlerConfig) {
      _builder.addOutbounds(value)
    }
    /**
     * `repeated OutboundHandlerConfig outbounds`
     * @param value The outbounds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignOutbounds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundsProxy>.plusAssign(value: com.alrevex.core.OutboundHandlerConfig) {
      // Delegates to add, so += and add behave the same.
      add(value)
    }
    /**
     * `repeated OutboundHandlerConfig outbounds`
     * @param values The outbounds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllOutbounds")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundsProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.core.OutboundHandlerConfig>) {
      // Appends in iteration order after any existing elements.
      _builder.addAllOutbounds(values)
    }
    /**
     * `repeated OutboundHandlerConfig outbounds`
     * @param values The outbounds to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllOutbounds")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundsProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.core.OutboundHandlerConfig>) {
      addAll(values)
    }
    /**
     * `repeated OutboundHandlerConfig outbounds`
     * @param index The index to set the value at.
     * @param value The outbounds to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setOutbounds")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundsProxy>.set(index: kotlin.Int, value: com.alrevex.core.OutboundHandlerConfig) {
      // Replaces an existing element; index must be below the current size.
      _builder.setOutbounds(index, value)
    }    /**
     * `repeated OutboundHandlerConfig outbounds`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearOutbounds")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundsProxy>.clear() {
      // Drops every outbound, including any that came from the receiver of copy.
      _builder.clearOutbounds()
    }
  }
}
