/*
 * Wraps a RemoveInboundResponse builder for DSL use. With no settable fields, the wrapper only
 * carries the builder from _create to _build.
 */
package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL for `RemoveInboundResponse`.
 */
@Suppress("UNUSED_PARAMETER")
public object RemoveInboundResponseKt {
  @kotlin.OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  /**
   * ProtoDslMarker limits nested DSL blocks to their own receiver, so outer builders cannot be
   * reached implicitly.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.RemoveInboundResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.RemoveInboundResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.RemoveInboundResponse = _builder.build()
  }
}
