/*
 * Wraps a RemoveRuleResponse.Builder for the builder functions. With no field accessors, a block
 * can only leave the message as the builder started.
 */
package com.alrevex.app.router.command

/**
 * Kotlin DSL builder for [RemoveRuleResponse].
 */
public object RemoveRuleResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.RemoveRuleResponse.Builder
  ) {
    /**
     * _create is internal but marked PublishedApi, so public inline functions may inline calls to
     * it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.RemoveRuleResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.RemoveRuleResponse = _builder.build()
  }
}
