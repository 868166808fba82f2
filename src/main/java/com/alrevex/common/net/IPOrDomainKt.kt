/*
 * Builds and edits IPOrDomain messages through a Kotlin DSL that writes straight into a protobuf
 * builder. iPOrDomain starts from an empty builder and copy starts from an existing message; in
 * both, the block runs against Dsl and _build then produces an immutable message. ip and domain
 * share the address case exposed by addressCase, so setting one replaces the other, as with any
 * protobuf oneof.
 */
package com.alrevex.common.net

@kotlin.jvm.JvmName("-initializeiPOrDomain")
public inline fun iPOrDomain(block: com.alrevex.common.net.IPOrDomainKt.Dsl.() -> kotlin.Unit): com.alrevex.common.net.IPOrDomain =
  com.alrevex.common.net.IPOrDomainKt.Dsl._create(com.alrevex.common.net.IPOrDomain.newBuilder()).apply { block() }._build()
public object IPOrDomainKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.common.net.IPOrDomain.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.common.net.IPOrDomain.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.common.net.IPOrDomain = _builder.build()

    public var ip: com.google.protobuf.ByteString
      @JvmName("getIp")
      get() = _builder.getIp()
      @JvmName("setIp")
      set(value) {
        _builder.setIp(value)
      }
    public fun clearIp() {
      _builder.clearIp()
    }

    /**
     * @return Whether the ip field is set.
     */
    public fun hasIp(): kotlin.Boolean {
      return _builder.hasIp()
    }

    public var domain: kotlin.String
      @JvmName("getDomain")
      get() = _builder.getDomain()
      @JvmName("setDomain")
      set(value) {
        _builder.setDomain(value)
      }
    public fun clearDomain() {
      _builder.clearDomain()
    }

    /**
     * @return Whether the domain field is set.
     */
    public fun hasDomain(): kotlin.Boolean {
      return _builder.hasDomain()
    }
    /**
     * This reports which of ip or domain was set last, or the not-set case after clearAddress or
     * when neither was ever assigned.
     */
    public val addressCase: com.alrevex.common.net.IPOrDomain.AddressCase
      @JvmName("getAddressCase")
      get() = _builder.getAddressCase()

    public fun clearAddress() {
      _builder.clearAddress()
    }
  }
}
/**
 * The original message stays unchanged: for example, with domain set, copy { ip = bytes } returns
 * a new message whose address case is the ip case and whose domain is back to its default.
 */
public inline fun com.alrevex.common.net.IPOrDomain.copy(block: com.alrevex.common.net.IPOrDomainKt.Dsl.() -> kotlin.Unit): com.alrevex.common.net.IPOrDomain =
  com.alrevex.common.net.IPOrDomainKt.Dsl._create(this.toBuilder()).apply { block() }._build()
