/*
 * Lets Kotlin code build or modify RemoveUserOperation messages, which carry a single string
 * field, email. removeUserOperation wraps a new builder in Dsl, and copy wraps the receiver's
 * toBuilder. The block then edits email through Dsl, and _build produces the immutable result,
 * leaving any copied-from message unchanged.
 */
package com.alrevex.app.proxyman.command

@kotlin.jvm.JvmName("-initializeremoveUserOperation")
public inline fun removeUserOperation(block: com.alrevex.app.proxyman.command.RemoveUserOperationKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveUserOperation =
  com.alrevex.app.proxyman.command.RemoveUserOperationKt.Dsl._create(com.alrevex.app.proxyman.command.RemoveUserOperation.newBuilder()).apply { block() }._build()
public object RemoveUserOperationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.proxyman.command.RemoveUserOperation.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.proxyman.command.RemoveUserOperation.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.proxyman.command.RemoveUserOperation = _builder.build()

     /**
      * The setter takes a non-null String, so Kotlin callers cannot pass null through to the
      * builder.
      */
     public var email: kotlin.String
      @JvmName("getEmail")
      get() = _builder.getEmail()
      @JvmName("setEmail")
      set(value) {
        _builder.setEmail(value)
      }
    public fun clearEmail() {
      _builder.clearEmail()
    }
  }
}
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.RemoveUserOperation.copy(block: com.alrevex.app.proxyman.command.RemoveUserOperationKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.RemoveUserOperation =
  com.alrevex.app.proxyman.command.RemoveUserOperationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
