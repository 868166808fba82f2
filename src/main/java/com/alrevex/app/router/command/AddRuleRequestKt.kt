/*
 * Builds AddRuleRequest messages, which hold a TypedMessage config and a shouldAppend flag,
 * through a Kotlin DSL. addRuleRequest starts from a new builder and copy from the receiver's
 * toBuilder. Each wraps its builder in Dsl, runs the block and builds. Because config is a message
 * field with presence, it gets hasConfig and configOrNull alongside its getter, while shouldAppend
 * has only get, set and clear.
 */
package com.alrevex.app.router.command

@kotlin.jvm.JvmName("-initializeaddRuleRequest")
public inline fun addRuleRequest(block: com.alrevex.app.router.command.AddRuleRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.AddRuleRequest =
  com.alrevex.app.router.command.AddRuleRequestKt.Dsl._create(com.alrevex.app.router.command.AddRuleRequest.newBuilder()).apply { block() }._build()
public object AddRuleRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.AddRuleRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.AddRuleRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.AddRuleRequest = _builder.build()

     /**
      * Reading config when it was never set returns the protobuf default instance, not null, so
      * use hasConfig or configOrNull to tell an absent config from an empty one.
      */
     public var config: com.alrevex.common.serial.TypedMessage
      @JvmName("getConfig")
      get() = _builder.getConfig()
      @JvmName("setConfig")
      set(value) {
        _builder.setConfig(value)
      }
    public fun clearConfig() {
      _builder.clearConfig()
    }
    /**
     * @return Whether the config field is set.
     */
    public fun hasConfig(): kotlin.Boolean {
      return _builder.hasConfig()
    }
    /**
     * The config, or null if it is not set.
     */
    public
        /**
         * Declared inside Dsl, so it resolves only within DSL blocks. It defers to the top-level
         * AddRuleRequestOrBuilder extension, which the builder satisfies.
         */
        val AddRuleRequestKt.Dsl.configOrNull: com.alrevex.common.serial.TypedMessage?
      get() {
      return _builder.configOrNull

      }

     public var shouldAppend: kotlin.Boolean
      @JvmName("getShouldAppend")
      get() = _builder.getShouldAppend()
      @JvmName("setShouldAppend")
      set(value) {
        _builder.setShouldAppend(value)
      }
    public fun clearShouldAppend() {
      _builder.clearShouldAppend()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.AddRuleRequest.copy(block: com.alrevex.app.router.command.AddRuleRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.AddRuleRequest =
  com.alrevex.app.router.command.AddRuleRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on both messages and builders and returns null whenever hasConfig is false; for example, a
 * request built with only shouldAppend = true gives null here.
 */
public val com.alrevex.app.router.command.AddRuleRequestOrBuilder.configOrNull: com.alrevex.common.serial.TypedMessage?
  get() {
    return if (hasConfig()) getConfig() else null
  }
