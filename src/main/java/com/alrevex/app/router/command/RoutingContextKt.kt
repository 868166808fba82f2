/*
 * Builds and changes RoutingContext messages through a Kotlin builder block instead of chained
 * builder calls. Both entry points work the same way: routingContext wraps a new builder and copy
 * wraps the receiver's toBuilder(). Each wraps the builder in a Dsl, runs the caller's block with
 * the Dsl as receiver, and builds the message once after the block returns. Every property and
 * helper on Dsl reads or writes that one builder directly. Assignments therefore take effect in
 * the order they are written, and a later write to a field overrides an earlier one.
 */
package com.alrevex.app.router.command

/**
 * Starts from an empty builder, so every field the block leaves alone keeps its default. For
 * example, a block that only sets targetPort = 443 yields empty strings, empty lists and an empty
 * attributes map.
 */
@kotlin.jvm.JvmName("-initializeroutingContext")
inline fun routingContext(block: com.alrevex.app.router.command.RoutingContextKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.RoutingContext =
  com.alrevex.app.router.command.RoutingContextKt.Dsl._create(com.alrevex.app.router.command.RoutingContext.newBuilder()).apply { block() }._build()
/**
 * Holds the Dsl type only; the object itself keeps no state.
 */
object RoutingContextKt {
  // Receiver type of the builder block. It holds nothing but the wrapped builder, and because the
  // constructor is private, instances come only from _create.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.RoutingContext.Builder
  ) {
    companion object {
      /**
       * Marked PublishedApi so that the public inline functions routingContext and copy can still
       * call this internal factory once their bodies are inlined into callers. The same applies to
       * _build.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.RoutingContext.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once per block, after the block has run. Changes made to the builder after this call
     * do not reach the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.RoutingContext = _builder.build()

    /**
     * Reading returns whatever the builder holds at that moment, so later reads in a block see
     * earlier writes. For example, inboundTag = "a" followed by inboundTag += "b" leaves "ab".
     */
    var inboundTag: kotlin.String
      @JvmName("getInboundTag")
      get() = _builder.getInboundTag()
      @JvmName("setInboundTag")
      set(value) {
        _builder.setInboundTag(value)
      }
    /**
     * Resets the field to its default instead of removing anything, so a later read returns the
     * default value.
     */
    fun clearInboundTag() {
      _builder.clearInboundTag()
    }

    /**
     * network and networkValue are two views of the same field: the enum constant and its raw
     * number. If networkValue is set to a number with no matching constant, the number is kept,
     * and reading network then gives the enum's unrecognized value instead of failing.
     */
    var network: com.alrevex.common.net.Network
      @JvmName("getNetwork")
      get() = _builder.getNetwork()
      @JvmName("setNetwork")
      set(value) {
        _builder.setNetwork(value)
      }
    /**
     * Writing here replaces whatever network was set before. clearNetwork below resets both views
     * at once.
     */
    var networkValue: kotlin.Int
      @JvmName("getNetworkValue")
      get() = _builder.getNetworkValue()
      @JvmName("setNetworkValue")
      set(value) {
        _builder.setNetworkValue(value)
      }
    fun clearNetwork() {
      _builder.clearNetwork()
    }

    /**
     * Each read wraps the builder's current list in a new DslList, and the add, addAll, set and
     * clear extensions below reach the builder through it. The SourceIPsProxy type argument sends
     * sourceIPs += x to these helpers rather than to the targetIPs or localIPs ones, which share
     * the ByteString element type.
     */
    val sourceIPs: com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, SourceIPsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSourceIPsList()
      )
    /**
     * @param value The sourceIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSourceIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, SourceIPsProxy>.add(value: com.google.protobuf.ByteString) {
      // Appends at the end and keeps duplicates, so adding the same bytes twice gives two equal
      // entries.
      _builder.addSourceIPs(value)
    }
    /**
     * @param value The sourceIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSourceIPs")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, SourceIPsProxy>.plusAssign(value: com.google.protobuf.ByteString) {
      // Lets sourceIPs += ip compile on the read-only property. Kotlin resolves += on a val to
      // this plusAssign operator, which forwards to add above.
      add(value)
    }
    /**
     * @param values The sourceIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSourceIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, SourceIPsProxy>.addAll(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      // Appends every element in iteration order after the existing entries without replacing the
      // list. Call clear first to replace it.
      _builder.addAllSourceIPs(values)
    }
    /**
     * @param values The sourceIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSourceIPs")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, SourceIPsProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      // Chosen over the single-value overload when the right side is an Iterable. For example,
      // sourceIPs += listOf(a, b) appends two entries.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The sourceIPs to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSourceIPs")
    operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, SourceIPsProxy>.set(index: kotlin.Int, value: com.google.protobuf.ByteString) {
      // Replaces an entry at an existing position only. The index must lie in 0 until the current
      // size, so this cannot grow the list.
      _builder.setSourceIPs(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSourceIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, SourceIPsProxy>.clear() {
      // Empties only this list; the other repeated fields are not touched.
      _builder.clearSourceIPs()
    }

    /**
     * Follows the same pattern as sourceIPs, over the builder's targetIPs list. Its own proxy type
     * keeps its helpers separate.
     */
    val targetIPs: com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, TargetIPsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTargetIPsList()
      )
    /**
     * @param value The targetIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTargetIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, TargetIPsProxy>.add(value: com.google.protobuf.ByteString) {
      // Appends one entry and keeps duplicates, as for sourceIPs.
      _builder.addTargetIPs(value)
    }
    /**
     * @param value The targetIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTargetIPs")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, TargetIPsProxy>.plusAssign(value: com.google.protobuf.ByteString) {
      add(value)
    }
    /**
     * @param values The targetIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTargetIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, TargetIPsProxy>.addAll(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      _builder.addAllTargetIPs(values)
    }
    /**
     * @param values The targetIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTargetIPs")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, TargetIPsProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The targetIPs to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTargetIPs")
    operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, TargetIPsProxy>.set(index: kotlin.Int, value: com.google.protobuf.ByteString) {
      _builder.setTargetIPs(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTargetIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, TargetIPsProxy>.clear() {
      _builder.clearTargetIPs()
    }

    /**
     * Any Int is passed straight to the builder; no port range check is made here.
     */
    var sourcePort: kotlin.Int
      @JvmName("getSourcePort")
      get() = _builder.getSourcePort()
      @JvmName("setSourcePort")
      set(value) {
        _builder.setSourcePort(value)
      }
    fun clearSourcePort() {
      _builder.clearSourcePort()
    }

    var targetPort: kotlin.Int
      @JvmName("getTargetPort")
      get() = _builder.getTargetPort()
      @JvmName("setTargetPort")
      set(value) {
        _builder.setTargetPort(value)
      }
    fun clearTargetPort() {
      _builder.clearTargetPort()
    }

    /**
     * Stored as given. Reads return the default after clearTargetDomain.
     */
    var targetDomain: kotlin.String
      @JvmName("getTargetDomain")
      get() = _builder.getTargetDomain()
      @JvmName("setTargetDomain")
      set(value) {
        _builder.setTargetDomain(value)
      }
    fun clearTargetDomain() {
      _builder.clearTargetDomain()
    }

    var protocol: kotlin.String
      @JvmName("getProtocol")
      get() = _builder.getProtocol()
      @JvmName("setProtocol")
      set(value) {
        _builder.setProtocol(value)
      }
    fun clearProtocol() {
      _builder.clearProtocol()
    }

    var user: kotlin.String
      @JvmName("getUser")
      get() = _builder.getUser()
      @JvmName("setUser")
      set(value) {
        _builder.setUser(value)
      }
    fun clearUser() {
      _builder.clearUser()
    }

     /**
      * Read view of the attributes map. Writes go through the extensions below, which the
      * AttributesProxy type argument ties to this field.
      */
     val attributesMap: com.google.protobuf.kotlin.DslMap<
        kotlin.String,
        kotlin.String,
        AttributesProxy
      >
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getAttributesMap()
      )
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAttributes")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AttributesProxy>
      .put(
        key: kotlin.String,
        value: kotlin.String
      ) {
         // Inserts or overwrites. Putting key "k" twice leaves one entry holding the second value.
         _builder.putAttributes(key, value)
       }
    @kotlin.jvm.JvmSynthetic
    @JvmName("setAttributes")
    operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AttributesProxy>
      .set(
        key: kotlin.String,
        value: kotlin.String
      ) {
         // Makes attributesMap["k"] = "v" valid syntax; it behaves exactly like put.
         put(key, value)
       }
    @kotlin.jvm.JvmSynthetic
    @JvmName("removeAttributes")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AttributesProxy>
      .remove(key: kotlin.String) {
         // Removing a key that is not present leaves the map unchanged.
         _builder.removeAttributes(key)
       }
    @kotlin.jvm.JvmSynthetic
    @JvmName("putAllAttributes")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AttributesProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
         // Merges into the existing entries: matching keys are overwritten and the others stay.
         // For example, {a=1, b=2} followed by putAll {b=3} gives {a=1, b=3}.
         _builder.putAllAttributes(map)
       }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearAttributes")
    fun com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AttributesProxy>
      .clear() {
         // Removes every entry, leaving an empty map.
         _builder.clearAttributes()
       }

    /**
     * A list of strings with the same add, +=, set and clear helpers as the address lists. Order
     * and duplicates are kept as written.
     */
    val outboundGroupTags: com.google.protobuf.kotlin.DslList<kotlin.String, OutboundGroupTagsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getOutboundGroupTagsList()
      )
    /**
     * @param value The outboundGroupTags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addOutboundGroupTags")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, OutboundGroupTagsProxy>.add(value: kotlin.String) {
      _builder.addOutboundGroupTags(value)
    }
    /**
     * @param value The outboundGroupTags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignOutboundGroupTags")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, OutboundGroupTagsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The outboundGroupTags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllOutboundGroupTags")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, OutboundGroupTagsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllOutboundGroupTags(values)
    }
    /**
     * @param values The outboundGroupTags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllOutboundGroupTags")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, OutboundGroupTagsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The outboundGroupTags to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setOutboundGroupTags")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, OutboundGroupTagsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the string at an existing index; the index must be below the current size.
      _builder.setOutboundGroupTags(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setOutboundGroupTags")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, OutboundGroupTagsProxy>.clear() {
      _builder.clearOutboundGroupTags()
    }

    var outboundTag: kotlin.String
      @JvmName("getOutboundTag")
      get() = _builder.getOutboundTag()
      @JvmName("setOutboundTag")
      set(value) {
        _builder.setOutboundTag(value)
      }
    fun clearOutboundTag() {
      _builder.clearOutboundTag()
    }

    /**
     * The third ByteString list. Like the other two, it accepts any bytes, because this code
     * checks neither length nor format.
     */
    val localIPs: com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, LocalIPsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLocalIPsList()
      )
    /**
     * @param value The localIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLocalIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, LocalIPsProxy>.add(value: com.google.protobuf.ByteString) {
      _builder.addLocalIPs(value)
    }
    /**
     * @param value The localIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLocalIPs")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, LocalIPsProxy>.plusAssign(value: com.google.protobuf.ByteString) {
      add(value)
    }
    /**
     * @param values The localIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLocalIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, LocalIPsProxy>.addAll(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      _builder.addAllLocalIPs(values)
    }
    /**
     * @param values The localIPs to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLocalIPs")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, LocalIPsProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The localIPs to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLocalIPs")
    operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, LocalIPsProxy>.set(index: kotlin.Int, value: com.google.protobuf.ByteString) {
      _builder.setLocalIPs(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLocalIPs")
    fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, LocalIPsProxy>.clear() {
      _builder.clearLocalIPs()
    }

    /**
     * Like the other ports, passed to the builder without a range check.
     */
    var localPort: kotlin.Int
      @JvmName("getLocalPort")
      get() = _builder.getLocalPort()
      @JvmName("setLocalPort")
      set(value) {
        _builder.setLocalPort(value)
      }
    fun clearLocalPort() {
      _builder.clearLocalPort()
    }

    /**
     * A plain Int, stored as given and reset to its default by clearVlessRoute.
     */
    var vlessRoute: kotlin.Int
      @JvmName("getVlessRoute")
      get() = _builder.getVlessRoute()
      @JvmName("setVlessRoute")
      set(value) {
        _builder.setVlessRoute(value)
      }
    fun clearVlessRoute() {
      _builder.clearVlessRoute()
    }
    // Marker types that keep the extension functions of each collection field apart.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class SourceIPsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class TargetIPsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class AttributesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class OutboundGroupTagsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class LocalIPsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}

/**
 * Starts from the receiver's toBuilder(), so every field keeps its current value unless the block
 * changes it. A new message is returned and the receiver stays as it was. Lists and the map start
 * with their existing contents, so sourceIPs += ip appends to the original addresses instead of
 * replacing them.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.app.router.command.RoutingContext.copy(block: com.alrevex.app.router.command.RoutingContextKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.RoutingContext =
  com.alrevex.app.router.command.RoutingContextKt.Dsl._create(this.toBuilder()).apply { block() }._build()
