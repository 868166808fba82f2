/*
 * Builds User messages through a Dsl scope that writes straight into one User.Builder: user
 * creates an empty builder, runs the caller's block on it and builds the result. Level and email
 * are plain values with no presence check, so a cleared field and one never set read the same.
 * Account is a nested message whose presence is tracked by hasAccount.
 */
package com.alrevex.common.protocol

@kotlin.jvm.JvmName("-initializeuser")
public inline fun user(block: com.alrevex.common.protocol.UserKt.Dsl.() -> kotlin.Unit): com.alrevex.common.protocol.User =
  com.alrevex.common.protocol.UserKt.Dsl._create(com.alrevex.common.protocol.User.newBuilder()).apply { block() }._build()
public object UserKt {
  // The private constructor means a Dsl exists only through _create, so each instance changes
  // exactly one builder; ProtoDslMarker keeps a nested block from quietly setting fields of an
  // outer scope.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.common.protocol.User.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.common.protocol.User.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.common.protocol.User = _builder.build()

    public var level: kotlin.Int
      @JvmName("getLevel")
      get() = _builder.getLevel()
      @JvmName("setLevel")
      set(value) {
        _builder.setLevel(value)
      }
    public fun clearLevel() {
      _builder.clearLevel()
    }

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

    public var account: com.alrevex.common.serial.TypedMessage
      @JvmName("getAccount")
      get() = _builder.getAccount()
      @JvmName("setAccount")
      set(value) {
        _builder.setAccount(value)
      }
    public fun clearAccount() {
      _builder.clearAccount()
    }
    /**
     * @return Whether the account field is set.
     */
    public fun hasAccount(): kotlin.Boolean {
      return _builder.hasAccount()
    }
    /**
     * Reuses the top-level accountOrNull on the builder below, so inside a block it gives null
     * rather than an empty TypedMessage when account is unset.
     */
    public val com.alrevex.common.protocol.UserKt.Dsl.accountOrNull: com.alrevex.common.serial.TypedMessage?
      get() = _builder.accountOrNull
  }
}

/**
 * Returns null when account is unset; the plain getter would return a default TypedMessage there.
 */
public val com.alrevex.common.protocol.UserOrBuilder.accountOrNull: com.alrevex.common.serial.TypedMessage?
  get() = if (hasAccount()) getAccount() else null
