/*
 * Wraps a SocketConfig builder in a Kotlin DSL, so a socket configuration can be built with
 * property assignments and list operators inside a lambda. The top-level socketConfig and copy
 * functions create a Dsl around a builder, run the caller's block against it, then call _build to
 * produce the immutable message. Every property, clear, has and list call here reads or writes
 * that one wrapped builder, so a change made earlier in a block is visible to later reads in the
 * same block. Each enum field is exposed as two properties over the same field, and each repeated
 * field as a DslList view tagged by a proxy type.
 */
package com.alrevex.transport.internet

public object SocketConfigKt {
  /**
   * Holds exactly one builder for its whole life. Because the constructor is private, outside code
   * gets instances only through _create, so a Dsl always wraps the builder that socketConfig or
   * copy passed in.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.transport.internet.SocketConfig.Builder
  ) {
    public companion object {
      /**
       * PublishedApi together with internal lets the public inline functions socketConfig and copy
       * call this after they are inlined into callers, while JvmSynthetic hides it from Java. The
       * builder is stored as given, so the caller's builder and this Dsl share the same object.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.transport.internet.SocketConfig.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, after the block has run. It returns builder.build(), so any field the block
     * never touched keeps what the builder held at _create: defaults for socketConfig, or the
     * source message's values for copy.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.transport.internet.SocketConfig = _builder.build()

    /**
     * Like every scalar property below, the getter and setter go straight to the builder with no
     * checks of their own, so any Int, including zero or a negative, is stored as given. JvmName
     * fixes the accessor names that Java sees.
     */
    public var mark: kotlin.Int
      @JvmName("getMark")
      get() = _builder.getMark()
      @JvmName("setMark")
      set(value) {
        _builder.setMark(value)
      }
    /**
     * Resets the field to its protobuf default, so mark reads 0 afterwards. The same holds for
     * every scalar clear function here: Booleans read false, and strings and bytes read empty.
     */
    public fun clearMark() {
      _builder.clearMark()
    }

    public var tfo: kotlin.Int
      @JvmName("getTfo")
      get() = _builder.getTfo()
      @JvmName("setTfo")
      set(value) {
        _builder.setTfo(value)
      }
    public fun clearTfo() {
      _builder.clearTfo()
    }

    /**
     * Reads and writes the field through its generated enum type; tproxyValue below is the same
     * field seen as its wire number.
     */
    public var tproxy: com.alrevex.transport.internet.SocketConfig.TProxyMode
      @JvmName("getTproxy")
      get() = _builder.getTproxy()
      @JvmName("setTproxy")
      set(value) {
        _builder.setTproxy(value)
      }
    /**
     * A number set here is stored even when the enum has no constant for it. In that case tproxy
     * reads back as the library's UNRECOGNIZED constant, while this property still returns the
     * number. clearTproxy resets both views together.
     */
    public var tproxyValue: kotlin.Int
      @JvmName("getTproxyValue")
      get() = _builder.getTproxyValue()
      @JvmName("setTproxyValue")
      set(value) {
        _builder.setTproxyValue(value)
      }
    public fun clearTproxy() {
      _builder.clearTproxy()
    }

    public var receiveOriginalDestAddress: kotlin.Boolean
      @JvmName("getReceiveOriginalDestAddress")
      get() = _builder.getReceiveOriginalDestAddress()
      @JvmName("setReceiveOriginalDestAddress")
      set(value) {
        _builder.setReceiveOriginalDestAddress(value)
      }
    public fun clearReceiveOriginalDestAddress() {
      _builder.clearReceiveOriginalDestAddress()
    }

    /**
     * Holds raw bytes exactly as given; this wrapper does no parsing or length check.
     */
    public var bindAddress: com.google.protobuf.ByteString
      @JvmName("getBindAddress")
      get() = _builder.getBindAddress()
      @JvmName("setBindAddress")
      set(value) {
        _builder.setBindAddress(value)
      }
    public fun clearBindAddress() {
      _builder.clearBindAddress()
    }

    public var bindPort: kotlin.Int
      @JvmName("getBindPort")
      get() = _builder.getBindPort()
      @JvmName("setBindPort")
      set(value) {
        _builder.setBindPort(value)
      }
    public fun clearBindPort() {
      _builder.clearBindPort()
    }

    public var acceptProxyProtocol: kotlin.Boolean
      @JvmName("getAcceptProxyProtocol")
      get() = _builder.getAcceptProxyProtocol()
      @JvmName("setAcceptProxyProtocol")
      set(value) {
        _builder.setAcceptProxyProtocol(value)
      }
    public fun clearAcceptProxyProtocol() {
      _builder.clearAcceptProxyProtocol()
    }

    public var domainStrategy: com.alrevex.transport.internet.DomainStrategy
      @JvmName("getDomainStrategy")
      get() = _builder.getDomainStrategy()
      @JvmName("setDomainStrategy")
      set(value) {
        _builder.setDomainStrategy(value)
      }
    public var domainStrategyValue: kotlin.Int
      @JvmName("getDomainStrategyValue")
      get() = _builder.getDomainStrategyValue()
      @JvmName("setDomainStrategyValue")
      set(value) {
        _builder.setDomainStrategyValue(value)
      }
    /**
     * One clear serves both domainStrategy and domainStrategyValue because the two properties
     * share a field.
     */
    public fun clearDomainStrategy() {
      _builder.clearDomainStrategy()
    }

    public var dialerProxy: kotlin.String
      @JvmName("getDialerProxy")
      get() = _builder.getDialerProxy()
      @JvmName("setDialerProxy")
      set(value) {
        _builder.setDialerProxy(value)
      }
    public fun clearDialerProxy() {
      _builder.clearDialerProxy()
    }

    public var tcpKeepAliveInterval: kotlin.Int
      @JvmName("getTcpKeepAliveInterval")
      get() = _builder.getTcpKeepAliveInterval()
      @JvmName("setTcpKeepAliveInterval")
      set(value) {
        _builder.setTcpKeepAliveInterval(value)
      }
    public fun clearTcpKeepAliveInterval() {
      _builder.clearTcpKeepAliveInterval()
    }

    public var tcpKeepAliveIdle: kotlin.Int
      @JvmName("getTcpKeepAliveIdle")
      get() = _builder.getTcpKeepAliveIdle()
      @JvmName("setTcpKeepAliveIdle")
      set(value) {
        _builder.setTcpKeepAliveIdle(value)
      }
    public fun clearTcpKeepAliveIdle() {
      _builder.clearTcpKeepAliveIdle()
    }

    public var tcpCongestion: kotlin.String
      @JvmName("getTcpCongestion")
      get() = _builder.getTcpCongestion()
      @JvmName("setTcpCongestion")
      set(value) {
        _builder.setTcpCongestion(value)
      }
    public fun clearTcpCongestion() {
      _builder.clearTcpCongestion()
    }

    /**
     * The trailing underscore is needed because interface is a Kotlin keyword. The property maps
     * to the builder's getInterface and setInterface, and JvmName keeps the underscore in the Java
     * names.
     */
    public var interface_: kotlin.String
      @JvmName("getInterface_")
      get() = _builder.getInterface()
      @JvmName("setInterface_")
      set(value) {
        _builder.setInterface(value)
      }
    public fun clearInterface_() {
      _builder.clearInterface()
    }

    public var v6Only: kotlin.Boolean
      @JvmName("getV6Only")
      get() = _builder.getV6Only()
      @JvmName("setV6Only")
      set(value) {
        _builder.setV6Only(value)
      }
    public fun clearV6Only() {
      _builder.clearV6Only()
    }

    public var tcpWindowClamp: kotlin.Int
      @JvmName("getTcpWindowClamp")
      get() = _builder.getTcpWindowClamp()
      @JvmName("setTcpWindowClamp")
      set(value) {
        _builder.setTcpWindowClamp(value)
      }
    public fun clearTcpWindowClamp() {
      _builder.clearTcpWindowClamp()
    }

    public var tcpUserTimeout: kotlin.Int
      @JvmName("getTcpUserTimeout")
      get() = _builder.getTcpUserTimeout()
      @JvmName("setTcpUserTimeout")
      set(value) {
        _builder.setTcpUserTimeout(value)
      }
    public fun clearTcpUserTimeout() {
      _builder.clearTcpUserTimeout()
    }

    public var tcpMaxSeg: kotlin.Int
      @JvmName("getTcpMaxSeg")
      get() = _builder.getTcpMaxSeg()
      @JvmName("setTcpMaxSeg")
      set(value) {
        _builder.setTcpMaxSeg(value)
      }
    public fun clearTcpMaxSeg() {
      _builder.clearTcpMaxSeg()
    }

    public var penetrate: kotlin.Boolean
      @JvmName("getPenetrate")
      get() = _builder.getPenetrate()
      @JvmName("setPenetrate")
      set(value) {
        _builder.setPenetrate(value)
      }
    public fun clearPenetrate() {
      _builder.clearPenetrate()
    }

    public var tcpMptcp: kotlin.Boolean
      @JvmName("getTcpMptcp")
      get() = _builder.getTcpMptcp()
      @JvmName("setTcpMptcp")
      set(value) {
        _builder.setTcpMptcp(value)
      }
    public fun clearTcpMptcp() {
      _builder.clearTcpMptcp()
    }

     /**
      * Each read wraps the builder's current list in a new DslList. The proxy type argument is
      * only a tag, so the extension functions below apply to this list and not to
      * trustedXForwardedFor. Writes go through those extensions, which call the builder.
      */
     public val customSockopt: com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.CustomSockopt, CustomSockoptProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCustomSockoptList()
      )
    /**
     * Appends to the end of the builder's list; for example, customSockopt.add(x) on an empty list
     * gives size 1. Because it is an extension declared inside Dsl, it can only be called within a
     * DSL block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCustomSockopt")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.CustomSockopt, CustomSockoptProxy>.add(value: com.alrevex.transport.internet.CustomSockopt) {
      _builder.addCustomSockopt(value)
    }
    /**
     * Lets customSockopt += x do the same as add; being inline, it leaves no extra call at the use
     * site.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCustomSockopt")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.CustomSockopt, CustomSockoptProxy>.plusAssign(value: com.alrevex.transport.internet.CustomSockopt) {
      add(value)
    }
    /**
     * Appends the values in the order the Iterable yields them, after any elements already
     * present. An empty Iterable leaves the list unchanged.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCustomSockopt")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.CustomSockopt, CustomSockoptProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.transport.internet.CustomSockopt>) {
      _builder.addAllCustomSockopt(values)
    }
    /**
     * This overload of += takes a whole collection and is chosen over the single-element form when
     * the right side is an Iterable.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCustomSockopt")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.CustomSockopt, CustomSockoptProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.transport.internet.CustomSockopt>) {
      addAll(values)
    }
    /**
     * Enables customSockopt[i] = x, which replaces the element at i. The index must already be
     * within 0 until the list's size, because this replaces rather than appends.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCustomSockopt")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.CustomSockopt, CustomSockoptProxy>.set(index: kotlin.Int, value: com.alrevex.transport.internet.CustomSockopt) {
      _builder.setCustomSockopt(index, value)
    }  
    /**
     * Removes every element from the builder's list, so a later read of customSockopt has size 0.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCustomSockopt")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.CustomSockopt, CustomSockoptProxy>.clear() {
      _builder.clearCustomSockopt()
    }


    public var addressPortStrategy: com.alrevex.transport.internet.AddressPortStrategy
      @JvmName("getAddressPortStrategy")
      get() = _builder.getAddressPortStrategy()
      @JvmName("setAddressPortStrategy")
      set(value) {
        _builder.setAddressPortStrategy(value)
      }
    /**
     * Uses the same two-view arrangement as tproxy and tproxyValue, over the addressPortStrategy
     * field.
     */
    public var addressPortStrategyValue: kotlin.Int
      @JvmName("getAddressPortStrategyValue")
      get() = _builder.getAddressPortStrategyValue()
      @JvmName("setAddressPortStrategyValue")
      set(value) {
        _builder.setAddressPortStrategyValue(value)
      }
    public fun clearAddressPortStrategy() {
      _builder.clearAddressPortStrategy()
    }

    /**
     * A message-typed field. When it is unset, the getter returns the library's default instance,
     * so use hasHappyEyeballs or happyEyeballsOrNull to tell an unset field from one set to
     * defaults.
     */
    public var happyEyeballs: com.alrevex.transport.internet.HappyEyeballsConfig
      @JvmName("getHappyEyeballs")
      get() = _builder.getHappyEyeballs()
      @JvmName("setHappyEyeballs")
      set(value) {
        _builder.setHappyEyeballs(value)
      }
    /**
     * After this call, hasHappyEyeballs returns false and happyEyeballsOrNull returns null.
     */
    public fun clearHappyEyeballs() {
      _builder.clearHappyEyeballs()
    }
    /**
     * Unlike the scalar fields above, this field tracks presence, which is why it is the only
     * field in this Dsl with a has function.
     */
    public fun hasHappyEyeballs(): kotlin.Boolean {
      return _builder.hasHappyEyeballs()
    }
    /**
     * Declared as an extension on Dsl inside Dsl, so it can be read as happyEyeballsOrNull within
     * a block. It delegates to the top-level SocketConfigOrBuilder extension, which makes the same
     * has check.
     */
    public val SocketConfigKt.Dsl.happyEyeballsOrNull: com.alrevex.transport.internet.HappyEyeballsConfig?
      get() = _builder.happyEyeballsOrNull

     /**
      * Uses the same DslList view pattern as customSockopt, holding Strings tagged by
      * TrustedXForwardedForProxy.
      */
     public val trustedXForwardedFor: com.google.protobuf.kotlin.DslList<kotlin.String, TrustedXForwardedForProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTrustedXForwardedForList()
      )
    /**
     * Appends one String. Duplicates are kept, since nothing here checks for them.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTrustedXForwardedFor")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TrustedXForwardedForProxy>.add(value: kotlin.String) {
      _builder.addTrustedXForwardedFor(value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTrustedXForwardedFor")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TrustedXForwardedForProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTrustedXForwardedFor")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TrustedXForwardedForProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllTrustedXForwardedFor(values)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTrustedXForwardedFor")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TrustedXForwardedForProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * Replaces the String at index, which must be within the list's current size.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTrustedXForwardedFor")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TrustedXForwardedForProxy>.set(index: kotlin.Int, value: kotlin.String) {
      _builder.setTrustedXForwardedFor(index, value)
    }  
    // Clears the list; on the JVM this overload shares the setter's name.
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTrustedXForwardedFor")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TrustedXForwardedForProxy>.clear() {
      _builder.clearTrustedXForwardedFor()
    }


    /**
     * Both proxy classes have private constructors and no members. They serve only as type
     * arguments, so the two DslLists get separate extension overloads.
     */
    public class CustomSockoptProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class TrustedXForwardedForProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
