/*
 * Exposes RemoveRuleRequest's ruleTag string to builder blocks. The getter, setter and clear each
 * forward to the single wrapped builder, which _build turns into the message.
 */
package com.alrevex.app.router.command

/**
 * Kotlin DSL builder for [RemoveRuleRequest].
 */
public object RemoveRuleRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.RemoveRuleRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.RemoveRuleRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.RemoveRuleRequest = _builder.build()

    /**
     * The property is a non-null String, so Kotlin callers cannot hand null to setRuleTag.
     */
    public var ruleTag: kotlin.String
      @JvmName("getRuleTag")
      get() = _builder.getRuleTag()
      @JvmName("setRuleTag")
      set(value) {
        _builder.setRuleTag(value)
      }
    /**
     * Resets ruleTag to its default; setting it again later in the same block still takes effect.
     */
    public fun clearRuleTag() {
      _builder.clearRuleTag()
    }
  }
}
