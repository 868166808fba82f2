package com.alrevex.app.router.command

/**
 * Kotlin DSL builder for [PrincipleTargetInfo].
 */
public object PrincipleTargetInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.router.command.PrincipleTargetInfo.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.router.command.PrincipleTargetInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.router.command.PrincipleTargetInfo = _builder.build()

    /**
     * Each read wraps the builder's current tag list; changes go through the extension functions
     * below, not the list itself.
     */
    public val tag: com.google.protobuf.kotlin.DslList<kotlin.String, TagProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTagList()
      )
    /**
     * @param value The tag to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTag")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TagProxy>.add(value: kotlin.String) {
      // Appends at the end; duplicates are kept, since nothing checks for them.
      _builder.addTag(value)
    }
    /**
     * @param value The tag to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTag")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TagProxy>.plusAssign(value: kotlin.String) {
      // Enables tag += value; a String is not an Iterable<String>, so this never clashes with the
      // overload taking values.
      add(value)
    }
    /**
     * @param values The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTag")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TagProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends in iteration order; an empty iterable leaves the list as it was.
      _builder.addAllTag(values)
    }
    /**
     * @param values The tags to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTag")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TagProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The tag to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTag")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, TagProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing entry, so index must lie within the current list size.
      _builder.setTag(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTag")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, TagProxy>.clear() {
      // Removes every tag, leaving an empty list.
      _builder.clearTag()
    }


    /**
     * Proxy type for use with [com.google.protobuf.kotlin.DslList]
     * which provides helper methods for `List`-specific operations
     * that cannot be implemented using [com.google.protobuf.kotlin.DslList].
     */
    public class TagProxy private constructor() : com.google.protobuf.kotlin.DslProxy()}
}
