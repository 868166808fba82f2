/*
 * Provides addRuleResponse and copy for AddRuleResponse, a message whose Dsl has no fields to set.
 * Both wrap a builder in Dsl, run the block and call _build. The first uses a fresh builder and
 * the second uses the receiver's toBuilder.
 */
package com.alrevex.app.router.command

@kotlin.jvm.JvmName("-initializeaddRuleResponse")
public inline fun addRuleResponse(block: com.alrevex.app.router.command.AddRuleResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.AddRuleResponse =
  com.alrevex.app.router.command.AddRuleResponseKt.Dsl._create(com.alrevex.app.router.command.AddRuleResponse.newBuilder()).apply { block() }._build()
public object AddRuleResponseKt {
  // ProtoDslMarker stops a nested DSL block from implicitly calling this Dsl's members through the
  // outer receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.AddRuleResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.AddRuleResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.AddRuleResponse = _builder.build()
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.AddRuleResponse.copy(block: com.alrevex.app.router.command.AddRuleResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.AddRuleResponse =
  com.alrevex.app.router.command.AddRuleResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
