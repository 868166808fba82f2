/*
 * Lets Kotlin code build and copy Account messages with a block: account() starts from an empty
 * builder and copy() starts from an existing message's builder. Each wraps that builder in a Dsl
 * whose password property reads and writes it directly, runs the block, and then calls _build to
 * return the finished immutable message.
 */
package com.alrevex.proxy.trojan

/**
 * Any field the block does not set keeps its default value in the returned Account.
 */
@kotlin.jvm.JvmName("-initializeaccount")
public inline fun account(block: com.alrevex.proxy.trojan.AccountKt.Dsl.() -> kotlin.Unit): com.alrevex.proxy.trojan.Account =
  com.alrevex.proxy.trojan.AccountKt.Dsl._create(com.alrevex.proxy.trojan.Account.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.alrevex.proxy.trojan.Account`
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object AccountKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.proxy.trojan.Account.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.proxy.trojan.Account.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.proxy.trojan.Account = _builder.build()

    /**
     * `string password = 1;`
     */
    public var password: kotlin.String
      @JvmName("getPassword")
      get() = _builder.getPassword()
      @JvmName("setPassword")
      set(value) {
        _builder.setPassword(value)
      }
    /**
     * `string password = 1;`
     */
    public fun clearPassword() {
      _builder.clearPassword()
    }
  }
}
/**
 * The block edits a builder taken from toBuilder(), so untouched fields keep the source message's
 * values and the receiver itself is not changed.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.proxy.trojan.Account.copy(block: com.alrevex.proxy.trojan.AccountKt.Dsl.() -> kotlin.Unit): com.alrevex.proxy.trojan.Account =
  com.alrevex.proxy.trojan.AccountKt.Dsl._create(this.toBuilder()).apply { block() }._build()
