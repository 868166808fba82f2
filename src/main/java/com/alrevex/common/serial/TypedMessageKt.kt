/*
 * Gives TypedMessage a builder scope with two plain fields, a type string and a raw ByteString
 * value. Each property reads or writes the wrapped builder, and _build turns its current state
 * into an immutable message.
 */
package com.alrevex.common.serial

public object TypedMessageKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.common.serial.TypedMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.common.serial.TypedMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.common.serial.TypedMessage = _builder.build()

    public var type: kotlin.String
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * ByteString is immutable, so bytes handed in cannot be changed afterwards through the built
     * message; clearValue resets value to ByteString.EMPTY.
     */
    public var value: com.google.protobuf.ByteString
      @JvmName("getValue")
      get() = _builder.getValue()
      @JvmName("setValue")
      set(value) {
        _builder.setValue(value)
      }
    public fun clearValue() {
      _builder.clearValue()
    }
  }
}
