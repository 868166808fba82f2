package com.alrevex.transport.internet

/**
 * The opt-in permits the protobuf Kotlin DSL types that carry the OnlyForUseByGeneratedProtoCode
 * marker.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object TransportConfigKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.transport.internet.TransportConfig.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.transport.internet.TransportConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.transport.internet.TransportConfig = _builder.build()

    /**
     * <pre>
     * Type of network that this settings supports.
     * </pre>
     */
    public var protocolName: kotlin.String
      /**
       * protocolName has no presence; clearing it restores the proto default value.
       */
      @JvmName("getProtocolName")
      get() = _builder.getProtocolName()
      @JvmName("setProtocolName")
      set(value) {
        _builder.setProtocolName(value)
      }
    /**
     * <pre>
     * Type of network that this settings supports.
     * </pre>
     */
    public fun clearProtocolName() {
      _builder.clearProtocolName()
    }

    /**
     * <pre>
     * Specific settings. Must be of the transports.
     * </pre>
     */
    public var settings: com.alrevex.common.serial.TypedMessage
      /**
       * When settings is unset, the getter returns the default TypedMessage, never null; check
       * hasSettings or settingsOrNull first.
       */
      @JvmName("getSettings")
      get() = _builder.getSettings()
      @JvmName("setSettings")
      set(value) {
        _builder.setSettings(value)
      }
    /**
     * <pre>
     * Specific settings. Must be of the transports.
     * </pre>
     */
    public fun clearSettings() {
      _builder.clearSettings()
    }
    /**
     * <pre>
     * Specific settings. Must be of the transports.
     * </pre>
     *
     * @return Whether the settings field is set.
     */
    public fun hasSettings(): kotlin.Boolean {
      return _builder.hasSettings()
    }
    /**
     * This is usable only inside a transportConfig or copy block and yields null when settings is
     * unset.
     */
    public val TransportConfigKt.Dsl.settingsOrNull: com.alrevex.common.serial.TypedMessage?
      get() = _builder.settingsOrNull
  }
}
