/*
 * Builds BalancerMsg messages, which carry an OverrideInfo override and a PrincipleTargetInfo
 * principleTarget, through a Kotlin DSL. balancerMsg wraps a new builder in Dsl and copy wraps the
 * receiver's toBuilder; each then runs the block and builds. Both message fields get the same
 * accessors: a get/set property, clear, has, and an OrNull view. That view is backed by the
 * top-level OrBuilder extensions at the end of the file.
 */
package com.alrevex.app.router.command

@kotlin.jvm.JvmName("-initializebalancerMsg")
public inline fun balancerMsg(block: com.alrevex.app.router.command.BalancerMsgKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.BalancerMsg =
  com.alrevex.app.router.command.BalancerMsgKt.Dsl._create(com.alrevex.app.router.command.BalancerMsg.newBuilder()).apply { block() }._build()
public object BalancerMsgKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.BalancerMsg.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.BalancerMsg.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.BalancerMsg = _builder.build()

     /**
      * Getting override while it is unset yields the default OverrideInfo, not null, and
      * clearOverride makes hasOverride false again.
      */
     public var override: com.alrevex.app.router.command.OverrideInfo
      @JvmName("getOverride")
      get() = _builder.getOverride()
      @JvmName("setOverride")
      set(value) {
        _builder.setOverride(value)
      }
    public fun clearOverride() {
      _builder.clearOverride()
    }
    /**
     * @return Whether the override field is set.
     */
    public fun hasOverride(): kotlin.Boolean {
      return _builder.hasOverride()
    }
    /**
     * The override, or null if it is not set.
     */
    public
        /**
         * Delegates to the top-level BalancerMsgOrBuilder.overrideOrNull, which the builder
         * satisfies, so the DSL and the finished message follow one null rule.
         */
        val BalancerMsgKt.Dsl.overrideOrNull: com.alrevex.app.router.command.OverrideInfo?
      get() {
      return _builder.overrideOrNull

      }

     public var principleTarget: com.alrevex.app.router.command.PrincipleTargetInfo
      @JvmName("getPrincipleTarget")
      get() = _builder.getPrincipleTarget()
      @JvmName("setPrincipleTarget")
      set(value) {
        _builder.setPrincipleTarget(value)
      }
    public fun clearPrincipleTarget() {
      _builder.clearPrincipleTarget()
    }
    /**
     * @return Whether the principleTarget field is set.
     */
    public fun hasPrincipleTarget(): kotlin.Boolean {
      return _builder.hasPrincipleTarget()
    }
    /**
     * The principle target, or null if it is not set.
     */
    public
        val BalancerMsgKt.Dsl.principleTargetOrNull: com.alrevex.app.router.command.PrincipleTargetInfo?
      get() {
      return _builder.principleTargetOrNull

      }

  }
}
/**
 * Fields the block leaves alone keep the receiver's values, because the builder starts from
 * toBuilder. For example, copying a message whose override is set, with a block that only reads
 * fields, returns a message where hasOverride is still true.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.router.command.BalancerMsg.copy(block: com.alrevex.app.router.command.BalancerMsgKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.BalancerMsg =
  com.alrevex.app.router.command.BalancerMsgKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val com.alrevex.app.router.command.BalancerMsgOrBuilder.overrideOrNull: com.alrevex.app.router.command.OverrideInfo?
  get() {
    return if (hasOverride()) getOverride() else null
  }

/**
 * Returns null unless hasPrincipleTarget is true; the check reads no other field.
 */
public val com.alrevex.app.router.command.BalancerMsgOrBuilder.principleTargetOrNull: com.alrevex.app.router.command.PrincipleTargetInfo?
  get() {
    return if (hasPrincipleTarget()) getPrincipleTarget() else null
  }
