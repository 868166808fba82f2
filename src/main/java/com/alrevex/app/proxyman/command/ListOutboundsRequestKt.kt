/*
 * Wraps a ListOutboundsRequest builder for DSL use. The message exposes no fields here, so the
 * wrapper only carries the builder from _create to _build.
 */
package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL for `ListOutboundsRequest`.
 */
@Suppress("UNUSED_PARAMETER")
public object ListOutboundsRequestKt {
  @kotlin.OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.ListOutboundsRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.ListOutboundsRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * With no setters, any block leaves the builder untouched, and this returns a message with
     * default content.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.ListOutboundsRequest = _builder.build()
  }
}
