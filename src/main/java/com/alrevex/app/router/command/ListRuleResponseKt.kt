/*
 * Builds and copies ListRuleResponse messages, whose content is a repeated rules field of
 * ListRuleItem. Dsl exposes rules as a DslList view of the builder's list. Changes go through
 * extension functions on that DslList type (add, addAll, set, clear and the += operators), and
 * each one forwards to the matching builder call. RulesProxy only tags the DslList's second type
 * parameter, so these extensions match this field's list and not another repeated field with the
 * same element type.
 */
package com.alrevex.app.router.command

@kotlin.jvm.JvmName("-initializelistRuleResponse")
inline fun listRuleResponse(block: com.alrevex.app.router.command.ListRuleResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.ListRuleResponse =
  com.alrevex.app.router.command.ListRuleResponseKt.Dsl._create(com.alrevex.app.router.command.ListRuleResponse.newBuilder()).apply { block() }._build()
public object ListRuleResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.ListRuleResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.ListRuleResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.ListRuleResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class RulesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps whatever list the builder returns at that moment, so a fresh read after an
      * add sees the new element. Change the list through the extension functions below, not
      * through the list object itself.
      */
     public val rules: com.google.protobuf.kotlin.DslList<com.alrevex.app.router.command.ListRuleItem, RulesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRulesList()
      )
    /**
     * @param value The rules to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRules")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.app.router.command.ListRuleItem, RulesProxy>.add(value: com.alrevex.app.router.command.ListRuleItem) {
      _builder.addRules(value)
    }
    /**
     * @param value The rules to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRules")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.app.router.command.ListRuleItem, RulesProxy>.plusAssign(value: com.alrevex.app.router.command.ListRuleItem) {
      add(value)
    }
    /**
     * @param values The rules to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRules")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.app.router.command.ListRuleItem, RulesProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.app.router.command.ListRuleItem>) {
      _builder.addAllRules(values)
    }
    /**
     * @param values The rules to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRules")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.app.router.command.ListRuleItem, RulesProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.app.router.command.ListRuleItem>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The rules to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRules")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.app.router.command.ListRuleItem, RulesProxy>.set(index: kotlin.Int, value: com.alrevex.app.router.command.ListRuleItem) {
      _builder.setRules(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRules")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.app.router.command.ListRuleItem, RulesProxy>.clear() {
      _builder.clearRules()
    }

  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.ListRuleResponse.copy(block: com.alrevex.app.router.command.ListRuleResponseKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.ListRuleResponse =
  com.alrevex.app.router.command.ListRuleResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
