/*
 * Builds PortList messages through a Kotlin DSL over a protobuf builder with a repeated range
 * field of PortRange entries. portList begins with an empty builder, while copy begins from
 * toBuilder() of an existing message. The caller's block mutates that builder, and _build then
 * returns an immutable message. Reading range gives a DslList, and the add, addAll, set, clear and
 * += extensions on it write through to the builder.
 */
package com.alrevex.common.net

@kotlin.jvm.JvmName("-initializeportList")
public inline fun portList(block: com.alrevex.common.net.PortListKt.Dsl.() -> kotlin.Unit): com.alrevex.common.net.PortList =
  com.alrevex.common.net.PortListKt.Dsl._create(com.alrevex.common.net.PortList.newBuilder()).apply { block() }._build()
public object PortListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.common.net.PortList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.common.net.PortList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.common.net.PortList = _builder.build()

     /**
      * The RangeProxy type argument ties the extensions below to this field's list, so
      * `range.add(...)` resolves here and nowhere else.
      */
     public val range: com.google.protobuf.kotlin.DslList<com.alrevex.common.net.PortRange, RangeProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getRangeList()
      )
    /**
     * @param value The range to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addRange")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.PortRange, RangeProxy>.add(value: com.alrevex.common.net.PortRange) {
      // Entries keep insertion order: adding ranges 80..80 and then 8000..8100 yields a list with
      // those two at indices 0 and 1.
      _builder.addRange(value)
    }/**
     * @param value The range to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignRange")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.PortRange, RangeProxy>.plusAssign(value: com.alrevex.common.net.PortRange) {
      // `range += r` and `range.add(r)` end up in the same builder call.
      add(value)
    }/**
     * @param values The range to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllRange")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.PortRange, RangeProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.net.PortRange>) {
      // All elements of values are appended after the existing ranges, in the iterable's order.
      _builder.addAllRange(values)
    }/**
     * @param values The range to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllRange")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.PortRange, RangeProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.net.PortRange>) {
      addAll(values)
    }/**
     * @param index The index to set the value at.
     * @param value The range to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setRange")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.PortRange, RangeProxy>.set(index: kotlin.Int, value: com.alrevex.common.net.PortRange) {
      // Only an existing position can be replaced, so index has to be from 0 to size minus 1.
      _builder.setRange(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearRange")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.PortRange, RangeProxy>.clear() {
      // Every range is dropped, leaving an empty list in the built message.
      _builder.clearRange()
    }


    /**
     * Marker type for the range list in DslList generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class RangeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * The ranges of the source message carry over, so calling clear() inside the block is needed to
 * rebuild the list from scratch.
 */
public inline fun com.alrevex.common.net.PortList.copy(block: com.alrevex.common.net.PortListKt.Dsl.() -> kotlin.Unit): com.alrevex.common.net.PortList =
  com.alrevex.common.net.PortListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
