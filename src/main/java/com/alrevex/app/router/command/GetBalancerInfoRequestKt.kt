/*
 * Builds and copies GetBalancerInfoRequest messages through a Kotlin DSL. getBalancerInfoRequest
 * starts from a fresh builder, and copy starts from toBuilder() of an existing message. Both wrap
 * that builder in Dsl via _create, run the caller's block on it, then call _build. Dsl keeps the
 * builder private, so each property assignment in the block writes straight into the message being
 * built.
 */
package com.alrevex.app.router.command

/**
 * The JvmName begins with a hyphen, which is not a legal Java identifier, so this factory can be
 * called only from Kotlin.
 */
@kotlin.jvm.JvmName("-initializegetBalancerInfoRequest")
inline fun getBalancerInfoRequest(block: com.alrevex.app.router.command.GetBalancerInfoRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.GetBalancerInfoRequest =
  com.alrevex.app.router.command.GetBalancerInfoRequestKt.Dsl._create(com.alrevex.app.router.command.GetBalancerInfoRequest.newBuilder()).apply { block() }._build()
public object GetBalancerInfoRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.GetBalancerInfoRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.GetBalancerInfoRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.GetBalancerInfoRequest = _builder.build()

    /**
     * tag reads and writes the builder's tag field directly. clearTag resets it to the field's
     * default, not to any earlier value.
     */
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
  }
}
/**
 * The receiver is left unchanged: the block edits a builder made by toBuilder(), and a new message
 * is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.GetBalancerInfoRequest.copy(block: com.alrevex.app.router.command.GetBalancerInfoRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.GetBalancerInfoRequest =
  com.alrevex.app.router.command.GetBalancerInfoRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
