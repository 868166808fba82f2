/*
 * Lets Kotlin code build and copy Fallback messages through a Dsl block that wraps a Fallback
 * builder. fallback() starts from an empty builder and copy() starts from an existing message;
 * both run the block and then build the message. The Dsl exposes five string fields and one
 * numeric field. Each is a property that forwards to the builder, paired with a clear method that
 * resets it to its default.
 */
package com.alrevex.proxy.trojan

/**
 * Fields the block leaves alone keep their defaults. Each setter overwrites the builder field, so
 * assigning the same property twice keeps only the last value.
 */
@kotlin.jvm.JvmName("-initializefallback")
public inline fun fallback(block: com.alrevex.proxy.trojan.FallbackKt.Dsl.() -> kotlin.Unit): com.alrevex.proxy.trojan.Fallback =
  com.alrevex.proxy.trojan.FallbackKt.Dsl._create(com.alrevex.proxy.trojan.Fallback.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.alrevex.proxy.trojan.Fallback`
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object FallbackKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.proxy.trojan.Fallback.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.proxy.trojan.Fallback.Builder): Dsl = Dsl(builder)
    }

    /**
     * This is internal but marked PublishedApi, so the public inline fallback() and copy() can
     * still call it after being inlined into callers in other modules.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.proxy.trojan.Fallback = _builder.build()

    /**
     * `string name = 1[json_name = "name"];`
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * `string name = 1[json_name = "name"];`
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * `string alpn = 2[json_name = "alpn"];`
     */
    public var alpn: kotlin.String
      @JvmName("getAlpn")
      get() = _builder.getAlpn()
      @JvmName("setAlpn")
      set(value) {
        _builder.setAlpn(value)
      }
    /**
     * `string alpn = 2[json_name = "alpn"];`
     */
    public fun clearAlpn() {
      _builder.clearAlpn()
    }

    /**
     * `string path = 3[json_name = "path"];`
     */
    public var path: kotlin.String
      @JvmName("getPath")
      get() = _builder.getPath()
      @JvmName("setPath")
      set(value) {
        _builder.setPath(value)
      }
    /**
     * `string path = 3[json_name = "path"];`
     */
    public fun clearPath() {
      _builder.clearPath()
    }

    /**
     * `string type = 4[json_name = "type"];`
     */
    public var type: kotlin.String
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * `string type = 4[json_name = "type"];`
     */
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * `string dest = 5[json_name = "dest"];`
     */
    public var dest: kotlin.String
      @JvmName("getDest")
      get() = _builder.getDest()
      @JvmName("setDest")
      set(value) {
        _builder.setDest(value)
      }
    /**
     * `string dest = 5[json_name = "dest"];`
     */
    public fun clearDest() {
      _builder.clearDest()
    }

    /**
     * `uint64 xver = 6[json_name = "xver"];`
     */
    public var xver: kotlin.Long
      /**
       * xver is a uint64 in the message but a Kotlin Long here, so values above Long.MAX_VALUE
       * read back as negative; for example, 2^64 - 1 appears as -1.
       */
      @JvmName("getXver")
      get() = _builder.getXver()
      @JvmName("setXver")
      set(value) {
        _builder.setXver(value)
      }
    /**
     * `uint64 xver = 6[json_name = "xver"];`
     */
    public fun clearXver() {
      _builder.clearXver()
    }
  }
}
/**
 * The block edits a builder taken from toBuilder(), so the receiver is unchanged and only the
 * returned Fallback carries the edits. For example, copy { dest = x } keeps the source's name,
 * alpn, path, type and xver.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.proxy.trojan.Fallback.copy(block: com.alrevex.proxy.trojan.FallbackKt.Dsl.() -> kotlin.Unit): com.alrevex.proxy.trojan.Fallback =
  com.alrevex.proxy.trojan.FallbackKt.Dsl._create(this.toBuilder()).apply { block() }._build()
