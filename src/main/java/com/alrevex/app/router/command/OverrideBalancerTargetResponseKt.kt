/*
 * Wraps an OverrideBalancerTargetResponse.Builder so the top-level builder functions can fill it
 * inside a block. This Dsl exposes no field accessors, only creation and building.
 */
package com.alrevex.app.router.command

/**
 * Kotlin DSL builder for [OverrideBalancerTargetResponse].
 */
public object OverrideBalancerTargetResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.OverrideBalancerTargetResponse.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets public inline builder functions call this internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.OverrideBalancerTargetResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.OverrideBalancerTargetResponse = _builder.build()
  }
}
