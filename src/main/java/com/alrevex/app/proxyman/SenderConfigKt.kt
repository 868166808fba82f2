/*
 * Wraps a SenderConfig builder in a Kotlin DSL so callers set its fields by assignment inside a
 * block. An entry point wraps a builder with _create, the block changes that builder through the
 * properties and the clear and has functions, and _build turns it into an immutable SenderConfig.
 * The four message fields have has checks and OrNull readers, while viaCidr and the target
 * strategy have only set and clear.
 */
package com.alrevex.app.proxyman

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object SenderConfigKt {
  /**
   * ProtoDslMarker applies Kotlin's DSL-marker rule, so a bare property name inside a nested block
   * cannot silently bind to an outer Dsl's receiver; the private constructor means a Dsl is
   * created only through _create.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.SenderConfig.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline entry points call this internal factory, and
       * JvmSynthetic hides it from Java; the Dsl keeps and changes the builder it is given.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.SenderConfig.Builder): Dsl = Dsl(builder)
    }

    /**
     * Call this once, after the block's setters have run, because changes made to the builder
     * later do not reach the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.SenderConfig = _builder.build()

    /**
     * <code>.xray.common.net.IPOrDomain via</code>
     */
    var via: com.alrevex.common.net.IPOrDomain
      /**
       * Reading via while it is unset gives the type's default instance, not null; use hasVia or
       * viaOrNull to tell unset apart from set.
       */
      @JvmName("getVia")
      get() = _builder.getVia()
      @JvmName("setVia")
      set(value) {
        _builder.setVia(value)
      }
    /**
     * <code>.xray.common.net.IPOrDomain via</code>
     */
    fun clearVia() {
      _builder.clearVia()
    }
    /**
     * <code>.xray.common.net.IPOrDomain via</code>
     * @return Whether the via field is set.
     */
    fun hasVia(): kotlin.Boolean {
      return _builder.hasVia()
    }
    /**
     * Delegates to the SenderConfigOrBuilder extension on the builder, which checks hasVia first
     * and returns null when via was never set or has been cleared.
     */
    val SenderConfigKt.Dsl.viaOrNull: com.alrevex.common.net.IPOrDomain?
      get() = _builder.viaOrNull

    /**
     * <code>.xray.transport.internet.StreamConfig stream_settings</code>
     */
    var streamSettings: com.alrevex.transport.internet.StreamConfig
      @JvmName("getStreamSettings")
      get() = _builder.getStreamSettings()
      @JvmName("setStreamSettings")
      set(value) {
        _builder.setStreamSettings(value)
      }
    /**
     * <code>.xray.transport.internet.StreamConfig stream_settings</code>
     */
    fun clearStreamSettings() {
      _builder.clearStreamSettings()
    }
    /**
     * <code>.xray.transport.internet.StreamConfig stream_settings</code>
     * @return Whether the streamSettings field is set.
     */
    fun hasStreamSettings(): kotlin.Boolean {
      return _builder.hasStreamSettings()
    }
    val SenderConfigKt.Dsl.streamSettingsOrNull: com.alrevex.transport.internet.StreamConfig?
      get() = _builder.streamSettingsOrNull

    /**
     * <code>.xray.transport.internet.ProxyConfig proxy_settings</code>
     */
    var proxySettings: com.alrevex.transport.internet.ProxyConfig
      @JvmName("getProxySettings")
      get() = _builder.getProxySettings()
      @JvmName("setProxySettings")
      set(value) {
        _builder.setProxySettings(value)
      }
    /**
     * <code>.xray.transport.internet.ProxyConfig proxy_settings</code>
     */
    fun clearProxySettings() {
      _builder.clearProxySettings()
    }
    /**
     * <code>.xray.transport.internet.ProxyConfig proxy_settings</code>
     * @return Whether the proxySettings field is set.
     */
    fun hasProxySettings(): kotlin.Boolean {
      return _builder.hasProxySettings()
    }
    val SenderConfigKt.Dsl.proxySettingsOrNull: com.alrevex.transport.internet.ProxyConfig?
      get() = _builder.proxySettingsOrNull

    /**
     * <code>.xray.app.proxyman.MultiplexingConfig multiplex_settings</code>
     */
    var multiplexSettings: com.alrevex.app.proxyman.MultiplexingConfig
      @JvmName("getMultiplexSettings")
      get() = _builder.getMultiplexSettings()
      @JvmName("setMultiplexSettings")
      set(value) {
        _builder.setMultiplexSettings(value)
      }
    /**
     * <code>.xray.app.proxyman.MultiplexingConfig multiplex_settings</code>
     */
    fun clearMultiplexSettings() {
      _builder.clearMultiplexSettings()
    }
    /**
     * <code>.xray.app.proxyman.MultiplexingConfig multiplex_settings</code>
     * @return Whether the multiplexSettings field is set.
     */
    fun hasMultiplexSettings(): kotlin.Boolean {
      return _builder.hasMultiplexSettings()
    }
    val SenderConfigKt.Dsl.multiplexSettingsOrNull: com.alrevex.app.proxyman.MultiplexingConfig?
      get() = _builder.multiplexSettingsOrNull

    /**
     * <code>string via_cidr</code>
     */
    var viaCidr: kotlin.String
      @JvmName("getViaCidr")
      get() = _builder.getViaCidr()
      @JvmName("setViaCidr")
      set(value) {
        _builder.setViaCidr(value)
      }
    /**
     * <code>string via_cidr</code>
     */
    fun clearViaCidr() {
      // via_cidr has no has check, so after clearing it reads the same as a field that was never
      // set.
      _builder.clearViaCidr()
    }

    /**
     * <code>.xray.transport.internet.DomainStrategy target_strategy</code>
     */
    var targetStrategy: com.alrevex.transport.internet.DomainStrategy
      @JvmName("getTargetStrategy")
      get() = _builder.getTargetStrategy()
      @JvmName("setTargetStrategy")
      set(value) {
        _builder.setTargetStrategy(value)
      }
    /**
     * <code>.xray.transport.internet.DomainStrategy target_strategy</code>
     */
    var targetStrategyValue: kotlin.Int
      /**
       * Exposes the enum's raw number; a number with no matching DomainStrategy constant is still
       * stored, and targetStrategy then reads it back as UNRECOGNIZED.
       */
      @JvmName("getTargetStrategyValue")
      get() = _builder.getTargetStrategyValue()
      @JvmName("setTargetStrategyValue")
      set(value) {
        _builder.setTargetStrategyValue(value)
      }
    /**
     * <code>.xray.transport.internet.DomainStrategy target_strategy</code>
     */
    fun clearTargetStrategy() {
      // Resets target_strategy to the enum's zero value, so targetStrategy and targetStrategyValue
      // both read that default afterwards.
      _builder.clearTargetStrategy()
    }
  }
}
