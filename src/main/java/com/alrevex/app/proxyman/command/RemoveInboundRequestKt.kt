/*
 * Lets Kotlin code fill a RemoveInboundRequest's string tag inside a lambda. The top-level
 * functions create the wrapper with _create, run the block, and get the result with _build.
 */
package com.alrevex.app.proxyman.command

/**
 * Kotlin DSL for `RemoveInboundRequest`.
 */
@Suppress("UNUSED_PARAMETER")
public object RemoveInboundRequestKt {
  @kotlin.OptIn(
    com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class
  )
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.RemoveInboundRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.RemoveInboundRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.RemoveInboundRequest = _builder.build()

    /**
     * `string tag`
     */
    public var tag: kotlin.String
      @JvmName("getTag")
      get() = _builder.getTag()
      /**
       * Writes straight through to the builder, so a later get in the same block sees the new tag.
       */
      @JvmName("setTag")
      set(value) {
        _builder.setTag(value)
      }
    /**
     * `string tag`
     */
    public fun clearTag() {
      // Resets tag to its default, as if it had never been set.
      _builder.clearTag()
    }
  }
}
