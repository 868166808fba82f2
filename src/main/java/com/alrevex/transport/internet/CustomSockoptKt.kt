/*
 * Wraps a CustomSockopt protobuf builder in a Kotlin DSL, so a message can be built by assigning
 * properties inside a lambda. The copy extension below, and the initializer in the file that
 * shares this JVM class name, both create a Dsl around a builder, run the caller's block on it,
 * then call _build. Every property reads and writes that one builder, so the last assignment in a
 * block wins.
 */
@file:JvmName("CustomSockoptKtKt")
@file:JvmMultifileClass

package com.alrevex.transport.internet

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
object CustomSockoptKt {
  /**
   * ProtoDslMarker stops a nested DSL block from implicitly reaching this receiver. The private
   * constructor means instances come only from _create.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.alrevex.transport.internet.CustomSockopt.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline copy and initializer call this internal factory, and
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.transport.internet.CustomSockopt.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.transport.internet.CustomSockopt = _builder.build()

    var system: kotlin.String
      @JvmName("getSystem")
      get() = _builder.system
      @JvmName("setSystem")
      set(value) {
        // The non-null String type keeps null out of the builder. Each clear method puts its field
        // back to the protobuf default.
        _builder.system = value
      }
    fun clearSystem() {
      _builder.clearSystem()
    }

    var network: kotlin.String
      @JvmName("getNetwork")
      get() = _builder.network
      @JvmName("setNetwork")
      set(value) {
        _builder.network = value
      }
    fun clearNetwork() {
      _builder.clearNetwork()
    }

    var level: kotlin.String
      @JvmName("getLevel")
      get() = _builder.level
      @JvmName("setLevel")
      set(value) {
        _builder.level = value
      }
    fun clearLevel() {
      _builder.clearLevel()
    }

    var opt: kotlin.String
      @JvmName("getOpt")
      get() = _builder.opt
      @JvmName("setOpt")
      set(value) {
        _builder.opt = value
      }
    fun clearOpt() {
      _builder.clearOpt()
    }

    var value: kotlin.String
      @JvmName("getValue")
      get() = _builder.value
      @JvmName("setValue")
      set(value) {
        _builder.value = value
      }
    fun clearValue() {
      _builder.clearValue()
    }

    var type: kotlin.String
      @JvmName("getType")
      get() = _builder.type
      @JvmName("setType")
      set(value) {
        _builder.type = value
      }
    fun clearType() {
      _builder.clearType()
    }
  }
}
/**
 * Starting from toBuilder keeps every field the block does not assign and leaves the receiver
 * unchanged; for example, copy { opt = "x" } differs only in opt.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.alrevex.transport.internet.CustomSockopt.copy(block: com.alrevex.transport.internet.CustomSockoptKt.Dsl.() -> kotlin.Unit): com.alrevex.transport.internet.CustomSockopt =
  com.alrevex.transport.internet.CustomSockoptKt.Dsl._create(this.toBuilder()).apply { block() }._build()
