package com.alrevex.app.router.command

/**
 * Protobuf type `com.alrevex.app.router.command.TestRouteRequest`
 */
object TestRouteRequestKt {
  /**
   * Wraps one builder and forwards every read and write to it; the Dsl keeps no state of its own.
   * The DSL marker stops a nested block from silently reaching an outer receiver's members.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.TestRouteRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.TestRouteRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new immutable message from the builder's current contents.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.TestRouteRequest = _builder.build()

    /**
     * ```
     * // Routing context.
     * ```
     *
     * `.xray.app.router.command.RoutingContext routing_context = 1;`
     */
    public var routingContext: com.alrevex.app.router.command.RoutingContext
      /**
       * An unset message field reads as its default instance, not null. Use hasRoutingContext or
       * routingContextOrNull to tell the two apart.
       */
      @JvmName("getRoutingContext")
      get() = _builder.getRoutingContext()
      @JvmName("setRoutingContext")
      set(value) {
        _builder.setRoutingContext(value)
      }
    /**
     * ```
     * // Routing context.
     * ```
     *
     * `.xray.app.router.command.RoutingContext routing_context = 1;`
     */
    public fun clearRoutingContext() {
      // After clearing, hasRoutingContext returns false.
      _builder.clearRoutingContext()
    }
    /**
     * ```
     * // Routing context.
     * ```
     *
     * `.xray.app.router.command.RoutingContext routing_context = 1;`
     * @return Whether the routingContext field is set.
     */
    public fun hasRoutingContext(): kotlin.Boolean {
      return _builder.hasRoutingContext()
    }
    /**
     * ```
     * // Routing context.
     * ```
     *
     * `.xray.app.router.command.RoutingContext routing_context = 1;`
     */
    public val TestRouteRequestKt.Dsl.routingContextOrNull: com.alrevex.app.router.command.RoutingContext?
      get() = _builder.routingContextOrNull

    /**
     * ```
     * // fields to be populated in results.
     * ```
     *
     * `repeated string field_selectors = 2;`
     */
    public val fieldSelectors: com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>
      /**
       * Each read wraps the builder's current list. Changes go through the extension functions
       * below, which write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFieldSelectorsList()
      )
    /**
     * ```
     * // fields to be populated in results.
     * ```
     *
     * `repeated string field_selectors = 2;`
     * @param value The fieldSelectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFieldSelectors")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.add(value: kotlin.String) {
      _builder.addFieldSelectors(value)
    }
    /**
     * ```
     * // fields to be populated in results.
     * ```
     *
     * `repeated string field_selectors = 2;`
     * @param value The fieldSelectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFieldSelectors")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * ```
     * // fields to be populated in results.
     * ```
     *
     * `repeated string field_selectors = 2;`
     * @param values The fieldSelectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFieldSelectors")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllFieldSelectors(values)
    }
    /**
     * ```
     * // fields to be populated in results.
     * ```
     *
     * `repeated string field_selectors = 2;`
     * @param values The fieldSelectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFieldSelectors")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * ```
     * // fields to be populated in results.
     * ```
     *
     * `repeated string field_selectors = 2;`
     * @param index The index to set the value at.
     * @param value The fieldSelectors to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFieldSelectors")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing entry, so the index must be within the current list size.
      _builder.setFieldSelectors(index, value)
    }
    /**
     * ```
     * // fields to be populated in results.
     * ```
     *
     * `repeated string field_selectors = 2;`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFieldSelectors")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.clear() {
      // Empties the whole list, not a single entry.
      _builder.clearFieldSelectors()
    }

    /**
     * `bool publish_result = 3;`
     */
    public var publishResult: kotlin.Boolean
      @JvmName("getPublishResult")
      get() = _builder.getPublishResult()
      @JvmName("setPublishResult")
      set(value) {
        _builder.setPublishResult(value)
      }
    /**
     * `bool publish_result = 3;`
     */
    public fun clearPublishResult() {
      _builder.clearPublishResult()
    }
    /**
     * This is a type marker only and is never instantiated. It keeps this field's list extensions
     * apart from those of other lists.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class FieldSelectorsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
