/*
 * Builds and copies OutboundConfig messages through a Kotlin builder DSL. outboundConfig starts
 * from an empty builder, and copy starts from toBuilder() of an existing message. Both wrap the
 * builder in Dsl, run the caller's block and call build(). Dsl exposes no fields here, so the
 * block cannot alter the result.
 */
package com.alrevex.app.proxyman

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object OutboundConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.OutboundConfig.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.OutboundConfig.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline functions below reach this internal method, and
     * JvmSynthetic hides it from Java.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.OutboundConfig = _builder.build()
  }
}
@kotlin.jvm.JvmName("_initializeoutboundConfig")
inline fun outboundConfig(block: com.alrevex.app.proxyman.OutboundConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.OutboundConfig =
  com.alrevex.app.proxyman.OutboundConfigKt.Dsl._create(com.alrevex.app.proxyman.OutboundConfig.newBuilder()).apply { block() }._build()
inline fun com.alrevex.app.proxyman.OutboundConfig.copy(block: com.alrevex.app.proxyman.OutboundConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.OutboundConfig =
  com.alrevex.app.proxyman.OutboundConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
