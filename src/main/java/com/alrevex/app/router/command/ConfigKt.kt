/*
 * Gives Kotlin callers config and copy for the router command Config message, whose Dsl exposes no
 * field accessors. config starts from Config.newBuilder and copy starts from the receiver's
 * toBuilder. Both run the block on the wrapping Dsl before _build returns the message.
 */
package com.alrevex.app.router.command

/**
 * It has no visibility modifier, which in Kotlin still makes it public. Its hyphenated JVM name
 * keeps Java code from calling it.
 */
@kotlin.jvm.JvmName("-initializeconfig")
inline fun config(block: com.alrevex.app.router.command.ConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.Config =
  com.alrevex.app.router.command.ConfigKt.Dsl._create(com.alrevex.app.router.command.Config.newBuilder()).apply { block() }._build()
public object ConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.Config.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.Config.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.Config = _builder.build()
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.Config.copy(block: com.alrevex.app.router.command.ConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.Config =
  com.alrevex.app.router.command.ConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
