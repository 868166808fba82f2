/*
 * Supplies the Kotlin DSL entry points for RemoveOutboundResponse, a message whose Dsl exposes no
 * fields. removeOutboundResponse builds from a fresh builder, and copy builds from the receiver's
 * toBuilder. With nothing settable, the block cannot change any field, so copy yields a message
 * equal to its receiver.
 */
package com.alrevex.app.proxyman.command

@kotlin.jvm.JvmName("-initializeremoveOutboundResponse")
public inline fun removeOutboundResponse(block: com.alrevex.app.proxyman.command.RemoveOutboundResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveOutboundResponse =
  com.alrevex.app.proxyman.command.RemoveOutboundResponseKt.Dsl._create(com.alrevex.app.proxyman.command.RemoveOutboundResponse.newBuilder()).apply { block() }._build()
public object RemoveOutboundResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.RemoveOutboundResponse.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but PublishedApi, so the public inline functions can still
       * call them once they are inlined at the caller's site, and JvmSynthetic hides them from
       * Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.RemoveOutboundResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.RemoveOutboundResponse = _builder.build()
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.RemoveOutboundResponse.copy(block: com.alrevex.app.proxyman.command.RemoveOutboundResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveOutboundResponse =
  com.alrevex.app.proxyman.command.RemoveOutboundResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
