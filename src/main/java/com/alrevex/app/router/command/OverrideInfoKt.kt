/*
 * Exposes OverrideInfo's target string inside a builder block. Reads, writes and clears all act on
 * the one wrapped builder, so a read sees earlier writes.
 */
package com.alrevex.app.router.command

/**
 * Kotlin DSL builder for [OverrideInfo].
 */
public object OverrideInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.OverrideInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.OverrideInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.OverrideInfo = _builder.build()

    /**
     * The property is typed as a non-null String, so Kotlin callers cannot pass null to the
     * builder setter.
     */
    public var target: kotlin.String
      @JvmName("getTarget")
      get() = _builder.getTarget()
      @JvmName("setTarget")
      set(value) {
        _builder.setTarget(value)
      }
    /**
     * Returns target to its default instead of setting a chosen value.
     */
    public fun clearTarget() {
      _builder.clearTarget()
    }
  }
}
