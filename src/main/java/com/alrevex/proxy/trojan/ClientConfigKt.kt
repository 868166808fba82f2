/*
 * Lets Kotlin code build and copy ClientConfig messages through a Dsl block that holds a
 * ClientConfig builder. Its only field is server, a ServerEndpoint message. A message field
 * records whether it is set, unlike a plain string, so the Dsl offers hasServer and a nullable
 * serverOrNull alongside get, set and clear.
 */
package com.alrevex.proxy.trojan

@kotlin.jvm.JvmName("-initializeclientConfig")
public inline fun clientConfig(block: com.alrevex.proxy.trojan.ClientConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.proxy.trojan.ClientConfig =
  com.alrevex.proxy.trojan.ClientConfigKt.Dsl._create(com.alrevex.proxy.trojan.ClientConfig.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.alrevex.proxy.trojan.ClientConfig`
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ClientConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.proxy.trojan.ClientConfig.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.proxy.trojan.ClientConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.proxy.trojan.ClientConfig = _builder.build()

    public var server: com.alrevex.common.protocol.ServerEndpoint
      /**
       * When no server is set, the getter returns a default ServerEndpoint instance rather than
       * null, so use hasServer to tell the two cases apart.
       */
      @JvmName("getServer")
      get() = _builder.getServer()
      @JvmName("setServer")
      set(value) {
        _builder.setServer(value)
      }
    /**
     * After clearing, hasServer returns false and serverOrNull yields null.
     */
    public fun clearServer() {
      _builder.clearServer()
    }
    /**
     * `.xray.common.protocol.ServerEndpoint server = 1;`
     */
    public fun hasServer(): kotlin.Boolean {
      return _builder.hasServer()
    }
    public val Dsl.serverOrNull: com.alrevex.common.protocol.ServerEndpoint?
      get() = _builder.serverOrNull
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.proxy.trojan.ClientConfig.copy(block: com.alrevex.proxy.trojan.ClientConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.proxy.trojan.ClientConfig =
  com.alrevex.proxy.trojan.ClientConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on both messages and builders. It checks hasServer first, so an unset field reads as null
 * rather than as a default ServerEndpoint.
 */
public val com.alrevex.proxy.trojan.ClientConfigOrBuilder.serverOrNull: com.alrevex.common.protocol.ServerEndpoint?
  get() = if (hasServer()) getServer() else null
