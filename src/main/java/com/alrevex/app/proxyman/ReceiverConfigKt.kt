/*
 * Edits ReceiverConfig messages through a Kotlin DSL over the generated protobuf builder. copy
 * turns an existing message into a builder with toBuilder(), wraps it in Dsl, runs the caller's
 * block and builds a new message, leaving the original unchanged. Inside the block, the port list,
 * listen address, stream settings and sniffing settings are message fields with has, clear and
 * OrNull helpers. receiveOriginalDestination is a plain Boolean. The top-level OrNull properties
 * read from either a message or a builder.
 */
package com.alrevex.app.proxyman

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object ReceiverConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.ReceiverConfig.Builder
  ) {
    companion object {
      /**
       * PublishedApi exposes this internal factory to the public inline copy function, and
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.ReceiverConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.ReceiverConfig = _builder.build()

    /**
     * Reading portList when it is unset yields the default PortList instance, not null. Use
     * hasPortList or portListOrNull to tell an unset field from an empty one.
     */
    var portList: com.alrevex.common.net.PortList
      @JvmName("getPortList")
      get() = _builder.getPortList()
      @JvmName("setPortList")
      set(value) {
        _builder.setPortList(value)
      }
    /**
     * Returns whether the `port_list` field is set.
     */
    fun hasPortList(): kotlin.Boolean {
      return _builder.hasPortList()
    }
    /** Clears the value of the 'port_list' field. */
    fun clearPortList() {
      _builder.clearPortList()
    }

    /**
     * This is scoped as a Dsl extension so that it resolves inside the block. It reads through the
     * builder, which is also a ReceiverConfigOrBuilder.
     */
    val Dsl.portListOrNull: com.alrevex.common.net.PortList?
      get() = _builder.portListOrNull
    var listen: com.alrevex.common.net.IPOrDomain
      @JvmName("getListen")
      get() = _builder.getListen()
      @JvmName("setListen")
      set(value) {
        _builder.setListen(value)
      }
    /**
     * Returns whether the `listen` field is set.
     */
    fun hasListen(): kotlin.Boolean {
      return _builder.hasListen()
    }
    /** Clears the value of the 'listen' field. */
    fun clearListen() {
      _builder.clearListen()
    }

    val Dsl.listenOrNull: com.alrevex.common.net.IPOrDomain?
      get() = _builder.listenOrNull
    var streamSettings: com.alrevex.transport.internet.StreamConfig
      @JvmName("getStreamSettings")
      get() = _builder.getStreamSettings()
      @JvmName("setStreamSettings")
      set(value) {
        _builder.setStreamSettings(value)
      }
    /**
     * Returns whether the `stream_settings` field is set.
     */
    fun hasStreamSettings(): kotlin.Boolean {
      return _builder.hasStreamSettings()
    }
    /** Clears the value of the 'stream_settings' field. */
    fun clearStreamSettings() {
      _builder.clearStreamSettings()
    }

    val Dsl.streamSettingsOrNull: com.alrevex.transport.internet.StreamConfig?
      get() = _builder.streamSettingsOrNull
    /**
     * This is a plain Boolean without a has-check, so the DSL cannot tell an unset value from its
     * default.
     */
    var receiveOriginalDestination: kotlin.Boolean
      @JvmName("getReceiveOriginalDestination")
      get() = _builder.getReceiveOriginalDestination()
      @JvmName("setReceiveOriginalDestination")
      set(value) {
        _builder.setReceiveOriginalDestination(value)
      }
    /** Clears the value of the 'receive_original_destination' field. */
    fun clearReceiveOriginalDestination() {
      _builder.clearReceiveOriginalDestination()
    }

    var sniffingSettings: com.alrevex.app.proxyman.SniffingConfig
      @JvmName("getSniffingSettings")
      get() = _builder.getSniffingSettings()
      @JvmName("setSniffingSettings")
      set(value) {
        _builder.setSniffingSettings(value)
      }
    /**
     * Returns whether the `sniffing_settings` field is set.
     */
    fun hasSniffingSettings(): kotlin.Boolean {
      return _builder.hasSniffingSettings()
    }
    /** Clears the value of the 'sniffing_settings' field. */
    fun clearSniffingSettings() {
      _builder.clearSniffingSettings()
    }

    val Dsl.sniffingSettingsOrNull: com.alrevex.app.proxyman.SniffingConfig?
      get() = _builder.sniffingSettingsOrNull
  }
}
/**
 * Setting a field in the block, such as listen, changes only the builder copy, and untouched
 * fields keep the values of the receiver message.
 */
inline fun com.alrevex.app.proxyman.ReceiverConfig.copy(block: com.alrevex.app.proxyman.ReceiverConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.ReceiverConfig =
  com.alrevex.app.proxyman.ReceiverConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * This returns null when port_list is unset, and the three properties below follow the same
 * has-check pattern.
 */
val com.alrevex.app.proxyman.ReceiverConfigOrBuilder.portListOrNull: com.alrevex.common.net.PortList?
  get() = if (hasPortList()) portList else null

val com.alrevex.app.proxyman.ReceiverConfigOrBuilder.listenOrNull: com.alrevex.common.net.IPOrDomain?
  get() = if (hasListen()) listen else null

val com.alrevex.app.proxyman.ReceiverConfigOrBuilder.streamSettingsOrNull: com.alrevex.transport.internet.StreamConfig?
  get() = if (hasStreamSettings()) streamSettings else null

val com.alrevex.app.proxyman.ReceiverConfigOrBuilder.sniffingSettingsOrNull: com.alrevex.app.proxyman.SniffingConfig?
  get() = if (hasSniffingSettings()) sniffingSettings else null
