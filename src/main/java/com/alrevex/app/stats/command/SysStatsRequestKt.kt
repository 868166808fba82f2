/*
 * Wraps a SysStatsRequest builder that exposes no fields, so a block can only build the message as
 * it stands.
 */
package com.alrevex.app.stats.command

public object SysStatsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.SysStatsRequest.Builder
  ) {
    /**
     * The constructor is private, so _create is the only entry point; the inline sysStatsRequest
     * and copy functions use it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.SysStatsRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.SysStatsRequest = _builder.build()
  }
}
