/*
 * Gives Config, a message with no fields, the same builder-wrapping Dsl the other messages use, so
 * config { } and copy { } work uniformly.
 */
package com.alrevex.app.stats.command

/**
 * Protobuf type `com.alrevex.app.stats.command.Config`
 */
object ConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.Config.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.Config.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from whatever the wrapped builder holds; with no fields, this is always an empty
     * Config.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.Config = _builder.build()
  }
}
