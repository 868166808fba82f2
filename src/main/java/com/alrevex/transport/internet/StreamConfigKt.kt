/*
 * Gives Kotlin code a builder-style way to put together a StreamConfig message. A Dsl instance
 * wraps one StreamConfig.Builder, and every property, clear, has and list operation reads or
 * writes that builder directly, so the Dsl holds no state of its own. An instance comes only from
 * _create, is edited inside a caller's block, and is finished by _build, which returns the
 * immutable message. The four repeated fields appear as DslList views whose element changes go
 * back through extension functions on the Dsl. Each list has its own marker proxy type, so
 * securitySettings, udpmasks and tcpmasks, which all hold TypedMessage, get separate add, set and
 * clear overloads.
 */
package com.alrevex.transport.internet

import com.google.protobuf.kotlin.DslProxy
import com.alrevex.common.serial.TypedMessage

/**
 * Opting in lets this object use protobuf Kotlin APIs, such as the DslList constructor and
 * DslProxy, that carry the OnlyForUseByGeneratedProtoCode requirement.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object StreamConfigKt {
  /**
   * The DSL marker stops an enclosing Dsl's members from being called implicitly inside a nested
   * DSL block, so a field meant for an inner message cannot silently land on the outer one.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.transport.internet.StreamConfig.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl, and each instance stays
     * tied to the builder it was given.
     */
    public companion object {
      /**
       * PublishedApi lets the public inline streamConfig and copy functions call this internal
       * factory. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.transport.internet.StreamConfig.Builder): Dsl = Dsl(builder)
    }

    /**
     * The message returned by build is immutable, so later edits to the same Dsl change the
     * builder but not a message that was already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.transport.internet.StreamConfig = _builder.build()

    /**
     * <pre>
     * Address of the server.
     * </pre>
     */
    public var address: com.alrevex.common.net.IPOrDomain
      @JvmName("getAddress")
      get() = _builder.getAddress()
      @JvmName("setAddress")
      set(value) {
        // The value goes straight to the builder and the Dsl keeps no copy, so a later read of
        // address returns whatever the builder holds at that moment.
        _builder.setAddress(value)
      }
    /**
     * <pre>
     * Address of the server.
     * </pre>
     */
    public fun clearAddress() {
      // After clearing, hasAddress returns false and addressOrNull yields null until address is
      // set again.
      _builder.clearAddress()
    }
    /**
     * <pre>
     * Address of the server.
     * </pre>
     *
     * @return Whether the address field is set.
     */
    public fun hasAddress(): kotlin.Boolean {
      return _builder.hasAddress()
    }
    /**
     * This resolves to the StreamConfigOrBuilder extension, which checks hasAddress first. An
     * unset address therefore reads as null here, not as the default value that the address getter
     * returns.
     */
    public val StreamConfigKt.Dsl.addressOrNull: com.alrevex.common.net.IPOrDomain?
      get() = _builder.addressOrNull

    /**
     * <pre>
     * Port of the server.
     * </pre>
     */
    public var port: kotlin.Int
      @JvmName("getPort")
      get() = _builder.getPort()
      @JvmName("setPort")
      set(value) {
        // No range check is made here; any Int is passed to the builder unchanged.
        _builder.setPort(value)
      }
    /**
     * <pre>
     * Port of the server.
     * </pre>
     */
    public fun clearPort() {
      _builder.clearPort()
    }

    /**
     * protocolName and securityType are plain strings with a clear function but no has function in
     * this Dsl.
     */
    public var protocolName: kotlin.String
      @JvmName("getProtocolName")
      get() = _builder.getProtocolName()
      @JvmName("setProtocolName")
      set(value) {
        _builder.setProtocolName(value)
      }
    public fun clearProtocolName() {
      _builder.clearProtocolName()
    }

    /**
     * Marker type for the transportSettings list in generics.
     */
    public class TransportSettingsProxy private constructor() : DslProxy()
     /**
      * The getter wraps the builder's transportSettings list in a DslList tagged with
      * TransportSettingsProxy. That tag is what makes the add, set and clear extensions below
      * apply to this list only.
      */
     public val transportSettings: com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.TransportConfig, TransportSettingsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTransportSettingsList()
      )
    /**
     * @param value The transportSettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTransportSettings")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.TransportConfig, TransportSettingsProxy>.add(value: com.alrevex.transport.internet.TransportConfig) {
      /**
       * Appends at the end, so after two adds the entries sit at indexes 0 and 1 in insertion
       * order.
       */
      _builder.addTransportSettings(value)
    }
    /**
     * @param value The transportSettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTransportSettings")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.TransportConfig, TransportSettingsProxy>.plusAssign(value: com.alrevex.transport.internet.TransportConfig) {
      // Lets a block write transportSettings += config. Because it is inline it compiles to the
      // add call, and the suppression silences the warning about inlining a function that takes no
      // lambda.
      add(value)
    }
    /**
     * @param values The transportSettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTransportSettings")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.TransportConfig, TransportSettingsProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.transport.internet.TransportConfig>) {
      // Appends every element of values in iteration order after the existing entries; an empty
      // iterable adds nothing.
      _builder.addAllTransportSettings(values)
    }
    /**
     * @param values The transportSettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTransportSettings")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.TransportConfig, TransportSettingsProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.transport.internet.TransportConfig>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The transportSettings to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTransportSettings")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.TransportConfig, TransportSettingsProxy>.set(index: kotlin.Int, value: com.alrevex.transport.internet.TransportConfig) {
      // Replaces the entry at index, which must lie within the current list size; for a list of
      // two entries only 0 and 1 are valid.
      _builder.setTransportSettings(index, value)
    }
    /**
     * JvmName gives each list's clear its own JVM method name, because all four clear extensions
     * erase to the same signature, a DslList receiver with no other parameters.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTransportSettings")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.transport.internet.TransportConfig, TransportSettingsProxy>.clear() {
      // Removes every transportSettings entry and leaves the other repeated fields untouched.
      _builder.clearTransportSettings()
    }

    public var securityType: kotlin.String
      @JvmName("getSecurityType")
      get() = _builder.getSecurityType()
      @JvmName("setSecurityType")
      set(value) {
        _builder.setSecurityType(value)
      }
    public fun clearSecurityType() {
      _builder.clearSecurityType()
    }

    /**
     * Marker type for the securitySettings list in generics.
     */
    public class SecuritySettingsProxy private constructor() : DslProxy()
     /**
      * securitySettings has the same element type as udpmasks and tcpmasks. Only the
      * SecuritySettingsProxy type argument routes a call such as securitySettings.add(msg) to
      * addSecuritySettings rather than to another list.
      */
     public val securitySettings: com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, SecuritySettingsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSecuritySettingsList()
      )
    /**
     * @param value The securitySettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSecuritySettings")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, SecuritySettingsProxy>.add(value: TypedMessage) {
      _builder.addSecuritySettings(value)
    }
    /**
     * @param value The securitySettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSecuritySettings")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, SecuritySettingsProxy>.plusAssign(value: TypedMessage) {
      add(value)
    }
    /**
     * @param values The securitySettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSecuritySettings")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, SecuritySettingsProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      _builder.addAllSecuritySettings(values)
    }
    /**
     * @param values The securitySettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSecuritySettings")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, SecuritySettingsProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The securitySettings to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSecuritySettings")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, SecuritySettingsProxy>.set(index: kotlin.Int, value: com.alrevex.common.serial.TypedMessage) {
      // The same index rule as for transportSettings applies; index 0 on an empty securitySettings
      // list is out of range.
      _builder.setSecuritySettings(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSecuritySettings")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, SecuritySettingsProxy>.clear() {
      _builder.clearSecuritySettings()
    }


    /**
     * Marker type for the udpmasks list in generics.
     */
    public class UdpmasksProxy private constructor() : DslProxy()
     /**
      * Follows the same DslList pattern as securitySettings, tagged with UdpmasksProxy so that
      * udpmasks += mask reaches addUdpmasks.
      */
     public val udpmasks: com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, UdpmasksProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUdpmasksList()
      )
    /**
     * @param value The udpmasks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUdpmasks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, UdpmasksProxy>.add(value: TypedMessage) {
      _builder.addUdpmasks(value)
    }
    /**
     * @param value The udpmasks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUdpmasks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, UdpmasksProxy>.plusAssign(value: TypedMessage) {
      add(value)
    }
    /**
     * @param values The udpmasks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUdpmasks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, UdpmasksProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      _builder.addAllUdpmasks(values)
    }
    /**
     * @param values The udpmasks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUdpmasks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, UdpmasksProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The udpmasks to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUdpmasks")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, UdpmasksProxy>.set(index: kotlin.Int, value: com.alrevex.common.serial.TypedMessage) {
      _builder.setUdpmasks(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUdpmasks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, UdpmasksProxy>.clear() {
      // Empties only the udpmasks field; tcpmasks and securitySettings keep their entries even
      // though they hold the same element type.
      _builder.clearUdpmasks()
    }

    /**
     * Marker type for the tcpmasks list in generics.
     */
    public class TcpmasksProxy private constructor() : DslProxy()
     /**
      * A view of the tcpmasks list. Adding, replacing or clearing entries goes through the
      * extension functions below, which write to the builder.
      */
     public val tcpmasks: com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, TcpmasksProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTcpmasksList()
      )
    /**
     * @param value The tcpmasks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTcpmasks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, TcpmasksProxy>.add(value: TypedMessage) {
      _builder.addTcpmasks(value)
    }
    /**
     * @param value The tcpmasks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTcpmasks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, TcpmasksProxy>.plusAssign(value: TypedMessage) {
      add(value)
    }
    /**
     * @param values The tcpmasks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTcpmasks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, TcpmasksProxy>.addAll(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      _builder.addAllTcpmasks(values)
    }
    /**
     * @param values The tcpmasks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTcpmasks")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, TcpmasksProxy>.plusAssign(values: kotlin.collections.Iterable<com.alrevex.common.serial.TypedMessage>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The tcpmasks to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTcpmasks")
    public operator fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, TcpmasksProxy>.set(index: kotlin.Int, value: com.alrevex.common.serial.TypedMessage) {
      _builder.setTcpmasks(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTcpmasks")
    public fun com.google.protobuf.kotlin.DslList<com.alrevex.common.serial.TypedMessage, TcpmasksProxy>.clear() {
      _builder.clearTcpmasks()
    }


    /**
     * socketSettings is a message field with presence and is handled like address, with set,
     * clear, has and an OrNull read.
     */
    public var socketSettings: com.alrevex.transport.internet.SocketConfig
      @JvmName("getSocketSettings")
      get() = _builder.getSocketSettings()
      @JvmName("setSocketSettings")
      set(value) {
        _builder.setSocketSettings(value)
      }
    public fun clearSocketSettings() {
      _builder.clearSocketSettings()
    }
    /**
     * @return Whether the socketSettings field is set.
     */
    public fun hasSocketSettings(): kotlin.Boolean {
      // This is the way to tell whether socketSettings was set, because its getter still returns a
      // value when the field is unset.
      return _builder.hasSocketSettings()
    }
    /**
     * Delegates to the StreamConfigOrBuilder extension, so an unset socketSettings gives null.
     */
    public val StreamConfigKt.Dsl.socketSettingsOrNull: com.alrevex.transport.internet.SocketConfig?
      get() = _builder.socketSettingsOrNull
  }
}
