/*
 * Builds and copies GetBalancerInfoResponse messages, whose one field here is the message-typed
 * balancer, using the same wrap, run block, build sequence. Because balancer is a message field,
 * its presence is tracked. hasBalancer and balancerOrNull tell an unset field apart from one
 * holding a default BalancerMsg, while the plain balancer getter always yields a value.
 */
package com.alrevex.app.router.command

@kotlin.jvm.JvmName("-initializegetBalancerInfoResponse")
inline fun getBalancerInfoResponse(block: com.alrevex.app.router.command.GetBalancerInfoResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.GetBalancerInfoResponse =
  com.alrevex.app.router.command.GetBalancerInfoResponseKt.Dsl._create(com.alrevex.app.router.command.GetBalancerInfoResponse.newBuilder()).apply { block() }._build()
public object GetBalancerInfoResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.GetBalancerInfoResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.GetBalancerInfoResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.GetBalancerInfoResponse = _builder.build()

    /**
     * Reading balancer while it is unset returns a default instance rather than null. Where
     * absence matters, check hasBalancer or use balancerOrNull.
     */
    public var balancer: com.alrevex.app.router.command.BalancerMsg
      @JvmName("getBalancer")
      get() = _builder.getBalancer()
      @JvmName("setBalancer")
      set(value) {
        _builder.setBalancer(value)
      }
    public fun clearBalancer() {
      _builder.clearBalancer()
    }
    /**
     * @return Whether the balancer field is set.
     */
    public fun hasBalancer(): kotlin.Boolean {
      return _builder.hasBalancer()
    }
    /**
     * Declared as an extension on Dsl inside Dsl, so it resolves only within a DSL block. It
     * delegates to the top-level balancerOrNull extension below, which applies because the builder
     * is a GetBalancerInfoResponseOrBuilder.
     */
    public val com.alrevex.app.router.command.GetBalancerInfoResponseKt.Dsl.balancerOrNull: com.alrevex.app.router.command.BalancerMsg?
      get() = _builder.balancerOrNull
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.GetBalancerInfoResponse.copy(block: com.alrevex.app.router.command.GetBalancerInfoResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.GetBalancerInfoResponse =
  com.alrevex.app.router.command.GetBalancerInfoResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on both built messages and builders. For example, after clearBalancer() hasBalancer() is
 * false and this yields null. After balancer = BalancerMsg.getDefaultInstance() it yields that
 * instance, because assigning a message field marks it present.
 */
public val com.alrevex.app.router.command.GetBalancerInfoResponseOrBuilder.balancerOrNull: com.alrevex.app.router.command.BalancerMsg?
  get() = if (hasBalancer()) getBalancer() else null
