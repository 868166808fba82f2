/*
 * Provides the builder scope for Config, whose fields are all repeated and exposed as lists. Each
 * list property wraps the builder's current list in a read-only DslList on every access, and all
 * changes go through extension functions on that DslList that call the matching builder method.
 * The second type argument of each DslList is an empty proxy class; since app and extension both
 * hold TypedMessage, that marker alone makes app.add(x) and extension.add(x) resolve to different
 * functions. Elements appear in the built Config in the order they were added.
 */
package com.alrevex.core

public object ConfigKt {
  /**
   * Reachable only through _create; one instance changes one builder, and writes made after _build
   * affect only later builds.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.core.Config.Builder
  ) {
    /**
     * Called from the inlined config and copy functions, which must run it before the block and
     * _build after it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.core.Config.Builder): Dsl = Dsl(builder)
    }

    /**
     * May be called more than once; each call captures the builder as it is at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.core.Config = _builder.build()

     /**
      * A new DslList is made on each read, so read inbound again after adding or clearing to see
      * the current contents rather than keeping an earlier reference.
      */
     public val inbound: com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getInboundList()
      )
    /**
     * @param value The inbound to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addInbound")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundProxy>.add(value: com.alrevex.core.InboundHandlerConfig) {
      // Appends at the end without checking for duplicates: with one entry present, adding the
      // same config twice leaves three.
      _builder.addInbound(value)
    }
    /**
     * @param value The inbound to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignInbound")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundProxy>.plusAssign(value: com.alrevex.core.InboundHandlerConfig) {
      // Makes inbound += cfg an append; it resolves to this single-element form because
      // InboundHandlerConfig is not an Iterable, so the overload taking values is not picked.
      add(value)
    }
    /**
     * @param values The inbound to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllInbound")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.core.InboundHandlerConfig>) {
      // Appends in the iterable's order; an empty iterable leaves the list unchanged.
      _builder.addAllInbound(values)
    }
    /**
     * @param values The inbound to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllInbound")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.core.InboundHandlerConfig>) {
      // inbound += listOf(a, b) resolves here and places a, then b, after the existing entries.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The inbound to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setInbound")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundProxy>.set(index: kotlin.Int, value: com.alrevex.core.InboundHandlerConfig) {
      // Replaces an existing element and never appends, so index must lie in 0 until inbound.size;
      // with two entries, inbound[1] = x swaps the second, while inbound[2] = x is out of range.
      _builder.setInbound(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearInbound")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.InboundHandlerConfig, InboundProxy>.clear() {
      // Removes every inbound entry. It is an extension rather than a member because DslList
      // exposes only read operations.
      _builder.clearInbound()
    }


     /**
      * Same shape as inbound but typed with OutboundProxy, so outbound.add accepts only
      * OutboundHandlerConfig and cannot reach addInbound.
      */
     public val outbound: com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOutboundList()
      )
    /**
     * @param value The outbound to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addOutbound")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundProxy>.add(value: com.alrevex.core.OutboundHandlerConfig) {
      // The first outbound added sits at index 0 of the built Config, and later ones follow in
      // call order.
      _builder.addOutbound(value)
    }
    /**
     * @param value The outbound to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignOutbound")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundProxy>.plusAssign(value: com.alrevex.core.OutboundHandlerConfig) {
      add(value)
    }
    /**
     * @param values The outbound to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllOutbound")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.core.OutboundHandlerConfig>) {
      // addAll(emptyList()) changes nothing; mixing add and addAll keeps the overall call order.
      _builder.addAllOutbound(values)
    }
    /**
     * @param values The outbound to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllOutbound")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.core.OutboundHandlerConfig>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The outbound to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setOutbound")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundProxy>.set(index: kotlin.Int, value: com.alrevex.core.OutboundHandlerConfig) {
      // The index counts outbound entries only and is independent of inbound positions.
      _builder.setOutbound(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearOutbound")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.core.OutboundHandlerConfig, OutboundProxy>.clear() {
      // Leaves inbound, app and extension untouched; only the outbound list is emptied.
      _builder.clearOutbound()
    }


     /**
      * app and extension share the element type TypedMessage, so AppProxy is what keeps app.add(m)
      * from calling addExtension.
      */
     public val app: com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, AppProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAppList()
      )
    /**
     * @param value The app to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addApp")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, AppProxy>.add(value: com.alrevex.common.serial.TypedMessage) {
      // Takes a built TypedMessage; nothing here checks its type field, so any content is stored
      // as given.
      _builder.addApp(value)
    }
    /**
     * @param value The app to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignApp")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, AppProxy>.plusAssign(value: com.alrevex.common.serial.TypedMessage) {
      add(value)
    }
    /**
     * @param values The app to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllApp")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, AppProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      _builder.addAllApp(values)
    }
    /**
     * @param values The app to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllApp")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, AppProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The app to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setApp")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, AppProxy>.set(index: kotlin.Int, value: com.alrevex.common.serial.TypedMessage) {
      // app[0] = m replaces the first app entry, so the list must already hold at least one.
      _builder.setApp(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearApp")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, AppProxy>.clear() {
      // Empties only app; extension, which holds the same element type, is a separate list and
      // stays as it was.
      _builder.clearApp()
    }


     /**
      * Typed with ExtensionProxy so that its add, set and clear go to the extension list and not
      * to app, despite the shared element type.
      */
     public val extension: com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, ExtensionProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getExtensionList()
      )
    /**
     * @param value The extension to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addExtension")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, ExtensionProxy>.add(value: com.alrevex.common.serial.TypedMessage) {
      _builder.addExtension(value)
    }
    /**
     * @param value The extension to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignExtension")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, ExtensionProxy>.plusAssign(value: com.alrevex.common.serial.TypedMessage) {
      add(value)
    }
    /**
     * @param values The extension to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllExtension")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, ExtensionProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      // Appends each message in the order the iterable yields it; duplicates are kept.
      _builder.addAllExtension(values)
    }
    /**
     * @param values The extension to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllExtension")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, ExtensionProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The extension to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setExtension")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, ExtensionProxy>.set(index: kotlin.Int, value: com.alrevex.common.serial.TypedMessage) {
      // extension[i] = m needs i within the current extension count; to grow the list use add or
      // +=.
      _builder.setExtension(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearExtension")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, ExtensionProxy>.clear() {
      // After this, extension reads back as an empty list until new entries are added.
      _builder.clearExtension()
    }

    /**
     * Empty marker types whose private constructors are never called here; they appear only as
     * DslList type arguments to keep the four lists apart.
     */
    public class AppProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class ExtensionProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class InboundProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class OutboundProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
