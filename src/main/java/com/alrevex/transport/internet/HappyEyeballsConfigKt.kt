/*
 * Gives HappyEyeballsConfig a Kotlin builder DSL in which a Dsl wraps one protobuf builder and
 * passes each property's reads and writes straight through to it. The copy extension below, and
 * the initializer that shares the HappyEyeballsConfigKtKt JVM class, both create a Dsl, apply the
 * caller's block, then call _build to get the finished message.
 */
@file:JvmName("HappyEyeballsConfigKtKt")
@file:JvmMultifileClass

package com.alrevex.transport.internet

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object HappyEyeballsConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.transport.internet.HappyEyeballsConfig.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.transport.internet.HappyEyeballsConfig.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the caller's block in both copy and the initializer, so the message it returns
     * includes every assignment made in that block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.transport.internet.HappyEyeballsConfig = _builder.build()

    var prioritizeIpv6: kotlin.Boolean
      @JvmName("getPrioritizeIpv6")
      get() = _builder.prioritizeIpv6
      @JvmName("setPrioritizeIpv6")
      set(value) {
        _builder.prioritizeIpv6 = value
      }
    fun clearPrioritizeIpv6() {
      _builder.clearPrioritizeIpv6()
    }

    var interleave: kotlin.Int
      @JvmName("getInterleave")
      get() = _builder.interleave
      @JvmName("setInterleave")
      set(value) {
        _builder.interleave = value
      }
    fun clearInterleave() {
      _builder.clearInterleave()
    }

    /**
     * The setter hands any Long to the builder, negative values included, because this layer does
     * no range check.
     */
    var tryDelayMs: kotlin.Long
      @JvmName("getTryDelayMs")
      get() = _builder.tryDelayMs
      @JvmName("setTryDelayMs")
      set(value) {
        _builder.tryDelayMs = value
      }
    fun clearTryDelayMs() {
      _builder.clearTryDelayMs()
    }

    var maxConcurrentTry: kotlin.Int
      @JvmName("getMaxConcurrentTry")
      get() = _builder.maxConcurrentTry
      @JvmName("setMaxConcurrentTry")
      set(value) {
        _builder.maxConcurrentTry = value
      }
    /**
     * Clearing resets the field to the protobuf default instead of keeping the value the message
     * was copied from.
     */
    fun clearMaxConcurrentTry() {
      _builder.clearMaxConcurrentTry()
    }
  }
}
/**
 * Fields not set in the block keep the receiver's values; for example, config.copy { tryDelayMs =
 * 250 } equals config except that tryDelayMs is 250.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.transport.internet.HappyEyeballsConfig.copy(block: com.alrevex.transport.internet.HappyEyeballsConfigKt.Dsl.() -> kotlin.Unit): com.alrevex.transport.internet.HappyEyeballsConfig =
  com.alrevex.transport.internet.HappyEyeballsConfigKt.Dsl._create(this.toBuilder()).apply { block() }._build()
