/*
 * Wraps an OverrideBalancerTargetRequest builder in a Dsl with two string properties, balancerTag
 * and target, each with a clear function, all forwarding straight to the builder. _create and
 * _build are internal but PublishedApi, so only public inline code in this module can create a Dsl
 * and turn it into a message.
 */
package com.alrevex.app.router.command

public object OverrideBalancerTargetRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.OverrideBalancerTargetRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.OverrideBalancerTargetRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.OverrideBalancerTargetRequest = _builder.build()

    /**
     * balancerTag and target are separate fields, so clearing one leaves the other as it was.
     */
    public var balancerTag: kotlin.String
      @JvmName("getBalancerTag")
      get() = _builder.getBalancerTag()
      @JvmName("setBalancerTag")
      set(value) {
        _builder.setBalancerTag(value)
      }
    public fun clearBalancerTag() {
      _builder.clearBalancerTag()
    }

    public var target: kotlin.String
      @JvmName("getTarget")
      get() = _builder.getTarget()
      @JvmName("setTarget")
      set(value) {
        _builder.setTarget(value)
      }
    public fun clearTarget() {
      _builder.clearTarget()
    }
  }
}
