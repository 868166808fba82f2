/*
 * Provides a Kotlin DSL for PortRange messages with the two integer fields from and to. portRange
 * fills a new builder, and copy edits a builder taken from an existing message; both run the
 * caller's block and then build. Nothing in this code checks that from is less than or equal to
 * to.
 */
package com.alrevex.common.net

@kotlin.jvm.JvmName("-initializeportRange")
public inline fun portRange(block: com.alrevex.common.net.PortRangeKt.Dsl.() -> kotlin.Unit): com.alrevex.common.net.PortRange =
  com.alrevex.common.net.PortRangeKt.Dsl._create(com.alrevex.common.net.PortRange.newBuilder()).apply { block() }._build()
public object PortRangeKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.common.net.PortRange.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.common.net.PortRange.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.common.net.PortRange = _builder.build()

    /**
     * With portRange { from = 80; to = 443 }, the built message holds 80 and 443.
     */
    public var from: kotlin.Int
      @JvmName("getFrom")
      get() = _builder.getFrom()
      @JvmName("setFrom")
      set(value) {
        _builder.setFrom(value)
      }
    /**
     * Clearing resets the field to its protobuf default, and the message then reads the same as if
     * it had never been set.
     */
    public fun clearFrom() {
      _builder.clearFrom()
    }

    public var to: kotlin.Int
      @JvmName("getTo")
      get() = _builder.getTo()
      @JvmName("setTo")
      set(value) {
        _builder.setTo(value)
      }
    public fun clearTo() {
      _builder.clearTo()
    }
  }
}
/**
 * For example, copying a range of 80..443 with { to = 8080 } keeps from at 80 and leaves the
 * source message as it was.
 */
public inline fun com.alrevex.common.net.PortRange.copy(block: com.alrevex.common.net.PortRangeKt.Dsl.() -> kotlin.Unit): com.alrevex.common.net.PortRange =
  com.alrevex.common.net.PortRangeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
