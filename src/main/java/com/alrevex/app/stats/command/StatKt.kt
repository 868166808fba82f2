/*
 * Wraps a Stat builder so a block can set a name and a long value with property syntax; each
 * getter, setter and clear call goes straight to the builder, and _build produces the finished
 * message.
 */
package com.alrevex.app.stats.command

public object StatKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.Stat.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to get a Dsl; it is PublishedApi so
     * the inline stat and copy functions can call it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.Stat.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.Stat = _builder.build()

    /**
     * <pre>
     * Name of the stat.
     * </pre>
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <pre>
     * Name of the stat.
     * </pre>
     */
    public fun clearName() {
      // Resets the name to its default, so a copied Stat no longer carries the old name.
      _builder.clearName()
    }

    /**
     * <pre>
     * Value of the stat.
     * </pre>
     */
    public var value: kotlin.Long
      @JvmName("getValue")
      get() = _builder.getValue()
      @JvmName("setValue")
      set(value) {
        _builder.setValue(value)
      }
    /**
     * <pre>
     * Value of the stat.
     * </pre>
     */
    public fun clearValue() {
      _builder.clearValue()
    }
  }
}
