/*
 * Provides the Kotlin builder DSL for ProxyConfig, where a Dsl holds one protobuf builder and its
 * tag and transportLayerProxy properties read and write that builder directly. The copy extension
 * and the initializer run a caller's block on the Dsl before _build returns the message.
 */
@file:JvmName("ProxyConfigKtKt")
@file:JvmMultifileClass

package com.alrevex.transport.internet

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ProxyConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.transport.internet.ProxyConfig.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline copy and initializer reach this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.transport.internet.ProxyConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.transport.internet.ProxyConfig = _builder.build()

    var tag: kotlin.String
      @JvmName("getTag")
      get() = _builder.tag
      @JvmName("setTag")
      set(value) {
        _builder.tag = value
      }
    /**
     * Clearing puts tag back to the protobuf default, so the copied value is not kept.
     */
    fun clearTag() {
      _builder.clearTag()
    }

    var transportLayerProxy: kotlin.Boolean
      @JvmName("getTransportLayerProxy")
      get() = _builder.transportLayerProxy
      @JvmName("setTransportLayerProxy")
      set(value) {
        _builder.transportLayerProxy = value
      }
    fun clearTransportLayerProxy() {
      _builder.clearTransportLayerProxy()
    }
  }
}
/**
 * Works on the toBuilder copy, so the original ProxyConfig stays as it was.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.transport.internet.ProxyConfig.copy(block: com.alrevex.transport.internet.ProxyConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.transport.internet.ProxyConfig =
  com.alrevex.transport.internet.ProxyConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
