/*
 * Builds and copies SubscribeRoutingStatsRequest messages through a Kotlin builder block.
 * subscribeRoutingStatsRequest starts from an empty builder, and copy starts from the receiver's
 * toBuilder(). In both cases the block runs with a Dsl wrapping that builder as its receiver, and
 * the builder is built once afterward. The only field offered is the repeated string list
 * fieldSelectors, and all of its helpers write straight through to the builder.
 */
package com.alrevex.app.router.command

/**
 * A block that adds nothing yields a request with an empty fieldSelectors list.
 */
@kotlin.jvm.JvmName("-initializesubscribeRoutingStatsRequest")
@kotlin.jvm.JvmSynthetic
inline fun subscribeRoutingStatsRequest(block: com.alrevex.app.router.command.SubscribeRoutingStatsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.SubscribeRoutingStatsRequest =
  com.alrevex.app.router.command.SubscribeRoutingStatsRequestKt.Dsl._create(com.alrevex.app.router.command.SubscribeRoutingStatsRequest.newBuilder()).apply { block() }._build()
object SubscribeRoutingStatsRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.SubscribeRoutingStatsRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.SubscribeRoutingStatsRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block, so the request holds every selector added inside it.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.SubscribeRoutingStatsRequest = _builder.build()

    /**
     * The FieldSelectorsProxy argument binds the extensions below to this list. += with a single
     * String appends one entry, and += with an Iterable appends all of its elements in order.
     */
    val fieldSelectors: com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFieldSelectorsList()
      )
    /**
     * @param value The fieldSelectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFieldSelectors")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.add(value: kotlin.String) {
      // Keeps duplicates, so adding "a" twice gives two entries.
      _builder.addFieldSelectors(value)
    }
    /**
     * @param value The fieldSelectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFieldSelectors")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * @param values The fieldSelectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFieldSelectors")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends after the existing selectors without replacing them.
      _builder.addAllFieldSelectors(values)
    }
    /**
     * @param values The fieldSelectors to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFieldSelectors")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The fieldSelectors to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFieldSelectors")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing position only; the index must be below the current size.
      _builder.setFieldSelectors(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFieldSelectors")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, FieldSelectorsProxy>.clear() {
      _builder.clearFieldSelectors()
    }
    // Marker type that keeps the extension functions of this list field apart.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class FieldSelectorsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}

/**
 * Selectors already on the receiver stay, and the block's additions are appended after them. Call
 * clear inside the block to replace them instead.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.app.router.command.SubscribeRoutingStatsRequest.copy(block: com.alrevex.app.router.command.SubscribeRoutingStatsRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.SubscribeRoutingStatsRequest =
  com.alrevex.app.router.command.SubscribeRoutingStatsRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
