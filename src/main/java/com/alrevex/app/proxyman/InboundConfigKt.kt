/*
 * Builds and copies InboundConfig messages through a Kotlin builder DSL. inboundConfig starts from
 * an empty builder, and copy starts from toBuilder() of an existing message. Both wrap the builder
 * in Dsl, run the caller's block and call build(). Dsl exposes no fields here, so the block cannot
 * change the result.
 */
package com.alrevex.app.proxyman

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object InboundConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.InboundConfig.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline functions below call this internal factory, and
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.InboundConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.InboundConfig = _builder.build()
  }
}
@kotlin.jvm.JvmName("_initializeinboundConfig")
inline fun inboundConfig(block: com.alrevex.app.proxyman.InboundConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.InboundConfig =
  com.alrevex.app.proxyman.InboundConfigKt.Dsl._create(com.alrevex.app.proxyman.InboundConfig.newBuilder()).apply { block() }._build()
inline fun com.alrevex.app.proxyman.InboundConfig.copy(block: com.alrevex.app.proxyman.InboundConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.InboundConfig =
  com.alrevex.app.proxyman.InboundConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
