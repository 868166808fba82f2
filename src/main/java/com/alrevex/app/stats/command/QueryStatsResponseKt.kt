package com.alrevex.app.stats.command

/**
 * Builder DSL for QueryStatsResponse. Each Dsl wraps one builder, and every edit goes straight to
 * that builder.
 */
public object QueryStatsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.QueryStatsResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.QueryStatsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.QueryStatsResponse = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class StatProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * Protobuf repeated field `stat`
     */
     public val stat: com.google.protobuf.kotlin.DslList<com.alrevex.app.stats.command.Stat, StatProxy>
      /**
       * Each read wraps the builder's current stat list. The list is changed only through the add,
       * set and clear extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getStatList()
      )
    /**
     * Protobuf repeated field `stat`
     * @param value The stat to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addStat")
     public fun com.google.protobuf.kotlin.DslList<com.alrevex.app.stats.command.Stat, StatProxy>.add(value: com.alrevex.app.stats.command.Stat) {
      // Appends at the end, so stats keep the order in which they were added.
      _builder.addStat(value)
    }
    /**
     * Protobuf repeated field `stat`
     * @param value The stat to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignStat")
    @Suppress("NOTHING_TO_INLINE")
     public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.app.stats.command.Stat, StatProxy>.plusAssign(value: com.alrevex.app.stats.command.Stat) {
      // Delegates to add, so stat += s and stat.add(s) behave the same.
      add(value)
    }
    /**
     * Protobuf repeated field `stat`
     * @param values The stat to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllStat")
     public fun com.google.protobuf.kotlin.DslList<com.alrevex.app.stats.command.Stat, StatProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.app.stats.command.Stat>) {
      _builder.addAllStat(values)
    }
    /**
     * Protobuf repeated field `stat`
     * @param values The stat to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllStat")
    @Suppress("NOTHING_TO_INLINE")
     public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.app.stats.command.Stat, StatProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.app.stats.command.Stat>) {
      addAll(values)
    }
    /**
     * Protobuf repeated field `stat`
     * @param index The index to set the value at.
     * @param value The stat to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setStat")
     public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.app.stats.command.Stat, StatProxy>.set(index: kotlin.Int, value: com.alrevex.app.stats.command.Stat) {
      // Replaces an existing entry. The index must lie within 0 until the list size; this cannot
      // grow the list.
      _builder.setStat(index, value)
    }
    /**
     * Protobuf repeated field `stat`
     * Clears the whole list.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearStat")
     public fun com.google.protobuf.kotlin.DslList<com.alrevex.app.stats.command.Stat, StatProxy>.clear() {
      // Empties the whole list, so later adds start again from index 0.
      _builder.clearStat()
    }

  }
}
