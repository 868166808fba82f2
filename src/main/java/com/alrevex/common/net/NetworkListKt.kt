/*
 * Offers a Kotlin DSL for building NetworkList messages with a repeated network field. networkList
 * wraps a fresh builder and copy wraps toBuilder() of an existing message; either way the caller's
 * block runs on Dsl and _build() returns the finished message. Reading network gives a DslList
 * over the builder's current list. Every add, addAll, set, clear and += call is an extension on
 * that DslList and writes through to the same builder, so changes show up on the next read of
 * network.
 */
package com.alrevex.common.net

/**
 * The block must finish before _build runs, so any network entry added after the function returns
 * has no effect on the returned message.
 */
@kotlin.jvm.JvmName("-initializenetworkList")
public inline fun networkList(block: com.alrevex.common.net.NetworkListKt.Dsl.() -> kotlin.Unit): com.alrevex.common.net.NetworkList =
  com.alrevex.common.net.NetworkListKt.Dsl._create(com.alrevex.common.net.NetworkList.newBuilder()).apply { block() }._build()
public object NetworkListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.common.net.NetworkList.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.common.net.NetworkList.Builder): Dsl = Dsl(builder)
    }

    /**
     * _build can be called more than once; each call produces a message reflecting the builder's
     * contents at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.common.net.NetworkList = _builder.build()

     /**
      * The NetworkProxy type argument limits the extension functions below to this list, so that a
      * DslList of another field cannot pick them up.
      */
     public val network: com.google.protobuf.kotlin.DslList<com.alrevex.common.net.Network, NetworkProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNetworkList()
      )
    /**
     * @param value The network to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNetwork")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.Network, NetworkProxy>.add(value: com.alrevex.common.net.Network) {
      // An appended entry lands at the end: two adds of networks A then B give a list [A, B].
      _builder.addNetwork(value)
    }/**
     * @param value The network to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNetwork")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.Network, NetworkProxy>.plusAssign(value: com.alrevex.common.net.Network) {
      // `network += x` is inlined to the same add call, so the two forms behave identically.
      add(value)
    }/**
     * @param values The network to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNetwork")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.Network, NetworkProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.net.Network>) {
      // The whole iterable is appended in its iteration order after any entries already present.
      _builder.addAllNetwork(values)
    }/**
     * @param values The network to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNetwork")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.Network, NetworkProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.net.Network>) {
      addAll(values)
    }/**
     * @param index The index to set the value at.
     * @param value The network to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setNetwork")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.Network, NetworkProxy>.set(index: kotlin.Int, value: com.alrevex.common.net.Network) {
      // index must lie within the current list size; set replaces an entry and never grows the
      // list.
      _builder.setNetwork(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearNetwork")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.net.Network, NetworkProxy>.clear() {
      // This empties the whole repeated field, and it is the only way the DSL offers to remove
      // entries.
      _builder.clearNetwork()
    }


    /**
     * Marker type for the network list in DslList generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class NetworkProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
/**
 * The new message starts with every network of the original, so an add inside the block appends to
 * those entries rather than replacing them.
 */
public inline fun com.alrevex.common.net.NetworkList.copy(block: com.alrevex.common.net.NetworkListKt.Dsl.() -> kotlin.Unit): com.alrevex.common.net.NetworkList =
  com.alrevex.common.net.NetworkListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
