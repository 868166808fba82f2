/*
 * Provides a Kotlin builder DSL for OutboundHandlerConfig messages, following the same flow as the
 * inbound DSL. Dsl wraps a mutable OutboundHandlerConfig.Builder obtained through _create, and
 * each property assignment, clear or has query is forwarded to that builder. _build produces the
 * immutable message, so the required order is _create, the caller's block, then _build. Besides
 * tag and the two message fields, this DSL also carries expire and comment.
 */
package com.alrevex.core

/**
 * OutboundHandlerConfig is the configuration for outbound handler.
 */
public object OutboundHandlerConfigKt {
  /**
   * Constructor is private, so a Dsl only ever wraps a builder handed to _create; ProtoDslMarker
   * stops nested DSL blocks from reaching this receiver implicitly.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.core.OutboundHandlerConfig.Builder
  ) {
    public companion object {
      /**
       * PublishedApi exposes this internal factory to the inlined bodies of outboundHandlerConfig
       * and copy; JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.core.OutboundHandlerConfig.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from whatever the wrapped builder holds at the time of the call, including fields
     * left at their defaults.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.core.OutboundHandlerConfig = _builder.build()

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
     * An unset senderSettings reads as the message type's default instance, not null.
     */
    public var senderSettings: com.alrevex.common.serial.TypedMessage
      @JvmName("getSenderSettings")
      get() = _builder.getSenderSettings()
      @JvmName("setSenderSettings")
      set(value) {
        _builder.setSenderSettings(value)
      }
    public fun clearSenderSettings() {
      _builder.clearSenderSettings()
    }
    /**
     * @return Whether the senderSettings field is set.
     */
    public fun hasSenderSettings(): kotlin.Boolean {
      return _builder.hasSenderSettings()
    }
    /**
     * Delegates to the builder's OrBuilder extension, which tests hasSenderSettings first and
     * yields null when the field is absent.
     */
    public val OutboundHandlerConfigKt.Dsl.senderSettingsOrNull: com.alrevex.common.serial.TypedMessage?
      get() = _builder.senderSettingsOrNull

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
     * Same presence check, applied to proxySettings.
     */
    public val OutboundHandlerConfigKt.Dsl.proxySettingsOrNull: com.alrevex.common.serial.TypedMessage?
      get() = _builder.proxySettingsOrNull

    public var expire: kotlin.Long
      @JvmName("getExpire")
      get() = _builder.getExpire()
      @JvmName("setExpire")
      set(value) {
        _builder.setExpire(value)
      }
    public fun clearExpire() {
      _builder.clearExpire()
    }

    public var comment: kotlin.String
      @JvmName("getComment")
      get() = _builder.getComment()
      @JvmName("setComment")
      set(value) {
        _builder.setComment(value)
      }
    public fun clearComment() {
      _builder.clearComment()
    }
  }
}
