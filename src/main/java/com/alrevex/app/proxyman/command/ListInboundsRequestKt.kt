/*
 * Lets Kotlin code fill a ListInboundsRequest inside a lambda. The factory and copy functions wrap
 * a builder with _create, run the block, then call _build to get the message.
 */
package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL for `ListInboundsRequest`.
 */
@Suppress("UNUSED_PARAMETER")
public object ListInboundsRequestKt {
  @kotlin.OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.ListInboundsRequest.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline factories call this internal function from inlined
       * code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.ListInboundsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.ListInboundsRequest = _builder.build()

    /**
     * `bool is_only_tags`
     */
    public var isOnlyTags: kotlin.Boolean
      /**
       * Kotlin would name this getter isOnlyTags for an is-prefixed property, and JvmName keeps it
       * as getIsOnlyTags.
       */
      @JvmName("getIsOnlyTags")
      get() = _builder.getIsOnlyTags()
      @JvmName("setIsOnlyTags")
      set(value) {
        _builder.setIsOnlyTags(value)
      }
    /**
     * `bool is_only_tags`
     */
    public fun clearIsOnlyTags() {
      _builder.clearIsOnlyTags()
    }
  }
}
