/*
 * Builds and copies MultiplexingConfig messages through a Kotlin DSL. multiplexingConfig starts
 * from an empty builder, and copy starts from toBuilder() of an existing message. Each wraps the
 * builder in Dsl, runs the caller's block and calls build(), so the original message is not
 * modified. Dsl properties pass reads and writes straight to the builder. The four fields are
 * scalars or strings with no has-check, so clearing one makes it read as its default again.
 */
package com.alrevex.app.proxyman

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object MultiplexingConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.MultiplexingConfig.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.MultiplexingConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.MultiplexingConfig = _builder.build()

    /**
     * For example, setting enabled = true and concurrency = 8 in the block keeps both values on
     * the builder until _build() produces the immutable message.
     */
    var enabled: kotlin.Boolean
      @JvmName("getEnabled")
      get() = _builder.getEnabled()
      @JvmName("setEnabled")
      set(value) {
        _builder.setEnabled(value)
      }
    /** Clears the value of the 'enabled' field. */
    fun clearEnabled() {
      _builder.clearEnabled()
    }

    var concurrency: kotlin.Int
      @JvmName("getConcurrency")
      get() = _builder.getConcurrency()
      @JvmName("setConcurrency")
      set(value) {
        _builder.setConcurrency(value)
      }
    /** Clears the value of the 'concurrency' field. */
    fun clearConcurrency() {
      _builder.clearConcurrency()
    }

    var xudpConcurrency: kotlin.Int
      @JvmName("getXudpConcurrency")
      get() = _builder.getXudpConcurrency()
      @JvmName("setXudpConcurrency")
      set(value) {
        _builder.setXudpConcurrency(value)
      }
    /** Clears the value of the 'xudp_concurrency' field. */
    fun clearXudpConcurrency() {
      _builder.clearXudpConcurrency()
    }

    /**
     * The value is stored and passed through as text, and the Dsl does not validate its content.
     */
    var xudpProxyUDP443: kotlin.String
      @JvmName("getXudpProxyUDP443")
      get() = _builder.getXudpProxyUDP443()
      @JvmName("setXudpProxyUDP443")
      set(value) {
        _builder.setXudpProxyUDP443(value)
      }
    /** Clears the value of the 'xudp_proxy_UDP443' field. */
    fun clearXudpProxyUDP443() {
      _builder.clearXudpProxyUDP443()
    }
  }
}
@kotlin.jvm.JvmName("_initializemultiplexingConfig")
inline fun multiplexingConfig(block: com.alrevex.app.proxyman.MultiplexingConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.MultiplexingConfig =
  com.alrevex.app.proxyman.MultiplexingConfigKt.Dsl._create(com.alrevex.app.proxyman.MultiplexingConfig.newBuilder()).apply { block() }._build()
/**
 * Changes apply only to a builder copy, so the receiver keeps its values and a new message is
 * returned.
 */
inline fun com.alrevex.app.proxyman.MultiplexingConfig.copy(block: com.alrevex.app.proxyman.MultiplexingConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.MultiplexingConfig =
  com.alrevex.app.proxyman.MultiplexingConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
