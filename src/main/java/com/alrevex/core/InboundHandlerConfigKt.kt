/*
 * Provides a Kotlin builder DSL for InboundHandlerConfig messages. Dsl wraps a mutable
 * InboundHandlerConfig.Builder passed in through _create, and every property write, clear or has
 * call goes straight to that builder. _build then turns the builder's current state into an
 * immutable message, so callers run _create, then their block, then _build.
 */
package com.alrevex.core

/**
 * InboundHandlerConfig is the configuration for inbound handler.
 */
public object InboundHandlerConfigKt {
  /**
   * The private constructor means a Dsl exists only around a builder given to _create;
   * ProtoDslMarker keeps nested DSL blocks from silently resolving names against this outer
   * receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.core.InboundHandlerConfig.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory from
       * their inlined call sites.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.core.InboundHandlerConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.core.InboundHandlerConfig = _builder.build()

    public var tag: kotlin.String
      @JvmName("getTag")
      get() = _builder.getTag()
      @JvmName("setTag")
      set(value) {
        _builder.setTag(value)
      }
    public fun clearTag() {
      _builder.clearTag()
    }

    /**
     * While the field is unset, reading it yields the message type's default instance rather than
     * null.
     */
    public var receiverSettings: com.alrevex.common.serial.TypedMessage
      @JvmName("getReceiverSettings")
      get() = _builder.getReceiverSettings()
      @JvmName("setReceiverSettings")
      set(value) {
        _builder.setReceiverSettings(value)
      }
    public fun clearReceiverSettings() {
      _builder.clearReceiverSettings()
    }
    /**
     * @return Whether the receiverSettings field is set.
     */
    public fun hasReceiverSettings(): kotlin.Boolean {
      return _builder.hasReceiverSettings()
    }
    /**
     * Delegates to the builder's OrBuilder extension, which checks hasReceiverSettings first, so
     * an absent field gives null.
     */
    public val InboundHandlerConfigKt.Dsl.receiverSettingsOrNull: com.alrevex.common.serial.TypedMessage?
      get() = _builder.receiverSettingsOrNull

    public var proxySettings: com.alrevex.common.serial.TypedMessage
      @JvmName("getProxySettings")
      get() = _builder.getProxySettings()
      @JvmName("setProxySettings")
      set(value) {
        _builder.setProxySettings(value)
      }
    public fun clearProxySettings() {
      _builder.clearProxySettings()
    }
    /**
     * @return Whether the proxySettings field is set.
     */
    public fun hasProxySettings(): kotlin.Boolean {
      return _builder.hasProxySettings()
    }
    /**
     * Same presence check as receiverSettingsOrNull, applied to proxySettings.
     */
    public val InboundHandlerConfigKt.Dsl.proxySettingsOrNull: com.alrevex.common.serial.TypedMessage?
      get() = _builder.proxySettingsOrNull
  }
}
