/*
 * Gives ServerEndpoint a Kotlin builder scope in which every property, clear and has call reads or
 * writes one wrapped ServerEndpoint.Builder directly. A scope is opened with _create, changed by
 * the caller's block and closed with _build, which turns the builder's current state into an
 * immutable message. serverEndpoint and copy run that sequence in that order.
 */
package com.alrevex.common.protocol

public object ServerEndpointKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.common.protocol.ServerEndpoint.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi, so the public inline serverEndpoint and copy can still call
       * _create and _build once inlined into callers; JvmSynthetic hides both from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.common.protocol.ServerEndpoint.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.common.protocol.ServerEndpoint = _builder.build()

    /**
     * When address was never set, reading it gives the default IPOrDomain rather than null, so use
     * hasAddress or addressOrNull to tell unset apart from empty.
     */
    public var address: com.alrevex.common.net.IPOrDomain
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        _builder.setAddress(value)
      }
    public fun clearAddress() {
      _builder.clearAddress()
    }
    /**
     * @return Whether the address field is set.
     */
    public fun hasAddress(): kotlin.Boolean {
      return _builder.hasAddress()
    }
    public val com.alrevex.common.protocol.ServerEndpointKt.Dsl.addressOrNull: com.alrevex.common.net.IPOrDomain?
      get() = _builder.addressOrNull

    /**
     * port has no has-method, so an unset port and port = 0 read back the same; clearPort returns
     * it to 0.
     */
    public var port: kotlin.Int
      @JvmName("getPort")
      get() = _builder.getPort()
      @JvmName("setPort")
      set(value) {
        _builder.setPort(value)
      }
    public fun clearPort() {
      _builder.clearPort()
    }

    public var user: com.alrevex.common.protocol.User
      @JvmName("getUser")
      get() = _builder.getUser()
      @JvmName("setUser")
      set(value) {
        _builder.setUser(value)
      }
    public fun clearUser() {
      _builder.clearUser()
    }
    /**
     * @return Whether the user field is set.
     */
    public fun hasUser(): kotlin.Boolean {
      return _builder.hasUser()
    }
    public val com.alrevex.common.protocol.ServerEndpointKt.Dsl.userOrNull: com.alrevex.common.protocol.User?
      get() = _builder.userOrNull
  }
}
