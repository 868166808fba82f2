/*
 * Builds and copies InboundHandlerConfig messages through a Kotlin DSL over the generated protobuf
 * builder. inboundHandlerConfig and copy wrap a new or toBuilder() builder in Dsl, run the
 * caller's block, then call build(). Because copy works on a builder copy, the receiver message is
 * left untouched. Inside the block, tag and the two TypedMessage fields read and write the builder
 * directly, with has and clear calls for presence. The OrNull properties turn an unset message
 * field into null instead of its default instance.
 */
package com.alrevex.app.proxyman

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object InboundHandlerConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.InboundHandlerConfig.Builder
  ) {
    companion object {
      /**
       * PublishedApi makes this internal factory callable from the public inline builders, which
       * are inlined into callers' code, and JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.InboundHandlerConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.InboundHandlerConfig = _builder.build()

    /**
     * tag has no presence check, so an unset value reads as its default.
     */
    var tag: kotlin.String
      @JvmName("getTag")
      get() = _builder.getTag()
      @JvmName("setTag")
      set(value) {
        _builder.setTag(value)
      }
    /** Clears the value of the 'tag' field. */
    fun clearTag() {
      _builder.clearTag()
    }

    var receiverSettings: com.alrevex.common.serial.TypedMessage
      @JvmName("getReceiverSettings")
      get() = _builder.getReceiverSettings()
      @JvmName("setReceiverSettings")
      set(value) {
        _builder.setReceiverSettings(value)
      }
    /**
     * Returns whether the `receiver_settings` field is set.
     */
    fun hasReceiverSettings(): kotlin.Boolean {
      return _builder.hasReceiverSettings()
    }
    /** Clears the value of the 'receiver_settings' field. */
    fun clearReceiverSettings() {
      _builder.clearReceiverSettings()
    }

    /**
     * This is declared as an extension on Dsl so that it resolves inside the builder block. It
     * delegates to the top-level OrNull property through the builder, which implements
     * InboundHandlerConfigOrBuilder.
     */
    val Dsl.receiverSettingsOrNull: com.alrevex.common.serial.TypedMessage?
      get() = _builder.receiverSettingsOrNull
    var proxySettings: com.alrevex.common.serial.TypedMessage
      @JvmName("getProxySettings")
      get() = _builder.getProxySettings()
      @JvmName("setProxySettings")
      set(value) {
        _builder.setProxySettings(value)
      }
    /**
     * Returns whether the `proxy_settings` field is set.
     */
    fun hasProxySettings(): kotlin.Boolean {
      return _builder.hasProxySettings()
    }
    /** Clears the value of the 'proxy_settings' field. */
    fun clearProxySettings() {
      _builder.clearProxySettings()
    }

    val Dsl.proxySettingsOrNull: com.alrevex.common.serial.TypedMessage?
      get() = _builder.proxySettingsOrNull
  }
}
@kotlin.jvm.JvmName("_initializeinboundHandlerConfig")
inline fun inboundHandlerConfig(block: com.alrevex.app.proxyman.InboundHandlerConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.InboundHandlerConfig =
  com.alrevex.app.proxyman.InboundHandlerConfigKt.Dsl._create(com.alrevex.app.proxyman.InboundHandlerConfig.newBuilder()).apply { block() }._build()
inline fun com.alrevex.app.proxyman.InboundHandlerConfig.copy(block: com.alrevex.app.proxyman.InboundHandlerConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.InboundHandlerConfig =
  com.alrevex.app.proxyman.InboundHandlerConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * This works on both messages and builders. It returns null when receiver_settings is unset, where
 * the plain getter would give the default instance.
 */
val com.alrevex.app.proxyman.InboundHandlerConfigOrBuilder.receiverSettingsOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasReceiverSettings()) receiverSettings else null

val com.alrevex.app.proxyman.InboundHandlerConfigOrBuilder.proxySettingsOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasProxySettings()) proxySettings else null
