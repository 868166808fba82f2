/*
 * Builds and copies ListRuleItem messages, each carrying two string fields, tag and ruleTag. It
 * uses the same Dsl, which wraps a private builder between _create and _build. listRuleItem
 * creates a new message and copy creates an edited clone. Assignments in the block go to the
 * builder at once, and fields left untouched keep the builder's current values, which for
 * listRuleItem are the defaults.
 */
package com.alrevex.app.router.command

@kotlin.jvm.JvmName("-initializelistRuleItem")
inline fun listRuleItem(block: com.alrevex.app.router.command.ListRuleItemKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.ListRuleItem =
  com.alrevex.app.router.command.ListRuleItemKt.Dsl._create(com.alrevex.app.router.command.ListRuleItem.newBuilder()).apply { block() }._build()
public object ListRuleItemKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.ListRuleItem.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.ListRuleItem.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.ListRuleItem = _builder.build()

    /**
     * tag and ruleTag are independent: setting one never touches the other, and each clear
     * function resets only its own field.
     */
    public var tag: kotlin.String
      @JvmName("getTag")
      get() = _builder.getTag()
      @JvmName("setTag")
      set(value) {
        _builder.setTag(value)
      }
    public fun clearTag() {
      _builder.clearTag()
    }

    public var ruleTag: kotlin.String
      @JvmName("getRuleTag")
      get() = _builder.getRuleTag()
      @JvmName("setRuleTag")
      set(value) {
        _builder.setRuleTag(value)
      }
    public fun clearRuleTag() {
      _builder.clearRuleTag()
    }
  }
}
/**
 * Fields the block does not assign keep the receiver's values. For example, copy { ruleTag = "x" }
 * keeps the original tag.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.ListRuleItem.copy(block: com.alrevex.app.router.command.ListRuleItemKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.ListRuleItem =
  com.alrevex.app.router.command.ListRuleItemKt.Dsl._create(this.toBuilder()).apply { block() }._build()
