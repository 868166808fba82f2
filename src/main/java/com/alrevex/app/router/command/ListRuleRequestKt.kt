/*
 * Builds and copies ListRuleRequest messages, which expose no fields through this DSL, so a block
 * passed to listRuleRequest or copy has nothing to set. listRuleRequest yields a message built
 * from a fresh builder, and copy rebuilds one from the receiver's toBuilder().
 */
package com.alrevex.app.router.command

@kotlin.jvm.JvmName("-initializelistRuleRequest")
inline fun listRuleRequest(block: com.alrevex.app.router.command.ListRuleRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.ListRuleRequest =
  com.alrevex.app.router.command.ListRuleRequestKt.Dsl._create(com.alrevex.app.router.command.ListRuleRequest.newBuilder()).apply { block() }._build()
public object ListRuleRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.ListRuleRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.ListRuleRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline functions in this file reach this internal member once
     * they are inlined into callers.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.ListRuleRequest = _builder.build()
  }
}
/**
 * Returns a new message and leaves the receiver unmodified.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.ListRuleRequest.copy(block: com.alrevex.app.router.command.ListRuleRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.ListRuleRequest =
  com.alrevex.app.router.command.ListRuleRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
