/*
 * Provides a Kotlin DSL over a SniffingConfig builder, with three boolean properties and two
 * repeated string fields exposed as DslList views. Reads of a list wrap the builder's current
 * list, and every change goes through extension functions on DslList that forward to the builder's
 * add, addAll, set and clear methods. The two nested proxy classes give each list a distinct type,
 * so those extensions bind to the right field. _create and _build start and finish the block.
 */
package com.alrevex.app.proxyman

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
object SniffingConfigKt {
  /**
   * Holds one builder for the whole DSL block; every property and list extension reads or writes
   * that builder, so each sees the others' changes at once.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.SniffingConfig.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets public inline entry points reach this internal factory; JvmSynthetic
       * hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.SniffingConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.SniffingConfig = _builder.build()

    /**
     * <code>bool enabled</code>
     */
    var enabled: kotlin.Boolean
      @JvmName("getEnabled")
      get() = _builder.getEnabled()
      @JvmName("setEnabled")
      set(value) {
        _builder.setEnabled(value)
      }
    /**
     * <code>bool enabled</code>
     */
    fun clearEnabled() {
      // Resets enabled to false; with no has check, a cleared flag looks the same as one that was
      // never set.
      _builder.clearEnabled()
    }

    /**
     * <code>repeated string destination_override</code>
     */
     val destinationOverride: com.google.protobuf.kotlin.DslList<kotlin.String, DestinationOverrideProxy>
      /**
       * Each read wraps the builder's current list in a new read-only DslList, so changes must go
       * through the add, set and clear extensions below.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDestinationOverrideList()
      )
    /**
     * <code>repeated string destination_override</code>
     * @param value The destinationOverride to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addDestinationOverride")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, DestinationOverrideProxy>.add(value: kotlin.String) {
      // The receiver only picks this overload through its proxy type; the value is appended to the
      // end of the builder's field.
      _builder.addDestinationOverride(value)
    }
    /**
     * <code>repeated string destination_override</code>
     * @param value The destinationOverride to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignDestinationOverride")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DestinationOverrideProxy>.plusAssign(value: kotlin.String) {
      // Makes destinationOverride += value a single append through add.
      add(value)
    }
    /**
     * <code>repeated string destination_override</code>
     * @param values The destinationOverride to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllDestinationOverride")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, DestinationOverrideProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in iteration order; an empty iterable leaves the list unchanged.
      _builder.addAllDestinationOverride(values)
    }
    /**
     * <code>repeated string destination_override</code>
     * @param values The destinationOverride to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllDestinationOverride")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DestinationOverrideProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * <code>repeated string destination_override</code>
     * @param index The index to set the value at.
     * @param value The destinationOverride to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setDestinationOverride")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DestinationOverrideProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces the element at index, which must be below the current size: with two entries,
      // index 1 replaces the second and index 2 is out of range.
      _builder.setDestinationOverride(index, value)
    }
    /**
     * <code>repeated string destination_override</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setDestinationOverride")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, DestinationOverrideProxy>.clear() {
      // Removes all destination_override entries at once.
      _builder.clearDestinationOverride()
    }

    /**
     * <code>repeated string domains_excluded</code>
     */
     val domainsExcluded: com.google.protobuf.kotlin.DslList<kotlin.String, DomainsExcludedProxy>
      /**
       * Same read-only view as destinationOverride, but tagged with DomainsExcludedProxy so the
       * extensions below bind to domains_excluded.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getDomainsExcludedList()
      )
    /**
     * <code>repeated string domains_excluded</code>
     * @param value The domainsExcluded to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addDomainsExcluded")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, DomainsExcludedProxy>.add(value: kotlin.String) {
      // Resolved instead of the destination_override add because the receiver's proxy type is
      // DomainsExcludedProxy.
      _builder.addDomainsExcluded(value)
    }
    /**
     * <code>repeated string domains_excluded</code>
     * @param value The domainsExcluded to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignDomainsExcluded")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DomainsExcludedProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * <code>repeated string domains_excluded</code>
     * @param values The domainsExcluded to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllDomainsExcluded")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, DomainsExcludedProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllDomainsExcluded(values)
    }
    /**
     * <code>repeated string domains_excluded</code>
     * @param values The domainsExcluded to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllDomainsExcluded")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DomainsExcludedProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * <code>repeated string domains_excluded</code>
     * @param index The index to set the value at.
     * @param value The domainsExcluded to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setDomainsExcluded")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, DomainsExcludedProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Index must be below the current number of excluded domains.
      _builder.setDomainsExcluded(index, value)
    }
    /**
     * <code>repeated string domains_excluded</code>
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setDomainsExcluded")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, DomainsExcludedProxy>.clear() {
      // Empties domains_excluded and leaves destination_override untouched.
      _builder.clearDomainsExcluded()
    }

    /**
     * <code>bool metadata_only</code>
     */
    var metadataOnly: kotlin.Boolean
      @JvmName("getMetadataOnly")
      get() = _builder.getMetadataOnly()
      @JvmName("setMetadataOnly")
      set(value) {
        _builder.setMetadataOnly(value)
      }
    /**
     * <code>bool metadata_only</code>
     */
    fun clearMetadataOnly() {
      _builder.clearMetadataOnly()
    }

    /**
     * <code>bool route_only</code>
     */
    var routeOnly: kotlin.Boolean
      @JvmName("getRouteOnly")
      get() = _builder.getRouteOnly()
      @JvmName("setRouteOnly")
      set(value) {
        _builder.setRouteOnly(value)
      }
    /**
     * <code>bool route_only</code>
     */
    fun clearRouteOnly() {
      // Resets routeOnly to false; like the other bool fields, it has no has check.
      _builder.clearRouteOnly()
    }
    /**
     * Private constructors stop these classes from being created; they serve as type arguments
     * that make the two DslList<String, *> types distinct for overload resolution.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DestinationOverrideProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class DomainsExcludedProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
