/*
 * Builds RemoveOutboundRequest messages through a Kotlin DSL. removeOutboundRequest starts from an
 * empty builder, and copy starts from an existing message's toBuilder. Both wrap that builder in
 * Dsl, run the caller's block against it and call _build. Dsl writes every property straight
 * through to the wrapped builder, so edits made in the block reach a message only through that
 * final build.
 */
package com.alrevex.app.proxyman.command

/**
 * The hyphen in the JVM name is not a legal Java identifier, so only Kotlin code can reach this
 * entry point.
 */
@kotlin.jvm.JvmName("-initializeremoveOutboundRequest")
public inline fun removeOutboundRequest(block: com.alrevex.app.proxyman.command.RemoveOutboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveOutboundRequest =
  com.alrevex.app.proxyman.command.RemoveOutboundRequestKt.Dsl._create(com.alrevex.app.proxyman.command.RemoveOutboundRequest.newBuilder()).apply { block() }._build()
public object RemoveOutboundRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.RemoveOutboundRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.RemoveOutboundRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.RemoveOutboundRequest = _builder.build()

     /**
      * Reads and writes go straight to the builder's tag field, and clearTag resets it to the
      * field default.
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
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.RemoveOutboundRequest.copy(block: com.alrevex.app.proxyman.command.RemoveOutboundRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveOutboundRequest =
  com.alrevex.app.proxyman.command.RemoveOutboundRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
