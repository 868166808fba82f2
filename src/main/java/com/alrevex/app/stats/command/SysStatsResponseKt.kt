/*
 * Wraps a SysStatsResponse builder so a block can fill ten numeric fields with property syntax.
 * Each property's getter and setter, and each clear function, calls the matching builder method
 * directly with no checks or conversion, and _build returns the finished message.
 */
package com.alrevex.app.stats.command

public object SysStatsResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.alrevex.app.stats.command.SysStatsResponse.Builder
  ) {
    /**
     * The constructor is private, so a Dsl can only be reached through _create; PublishedApi lets
     * the inline sysStatsResponse and copy functions call it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.alrevex.app.stats.command.SysStatsResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.alrevex.app.stats.command.SysStatsResponse = _builder.build()

    /**
     * This field is Int, as are numGC and uptime; the other seven fields take Long, so values
     * beyond Int range fit only in those seven.
     */
    public var numGoroutine: kotlin.Int
      @JvmName("getNumGoroutine")
      get() = _builder.getNumGoroutine()
      @JvmName("setNumGoroutine")
      set(value) {
        _builder.setNumGoroutine(value)
      }
    /**
     * Resets numGoroutine to the builder's default, which is not the same as keeping the value
     * copied from another message.
     */
    public fun clearNumGoroutine() {
      _builder.clearNumGoroutine()
    }

    public var numGC: kotlin.Int
      @JvmName("getNumGC")
      get() = _builder.getNumGC()
      @JvmName("setNumGC")
      set(value) {
        _builder.setNumGC(value)
      }
    public fun clearNumGC() {
      _builder.clearNumGC()
    }

    /**
     * Each setter overwrites the previous value; setting alloc twice keeps only the second value.
     */
    public var alloc: kotlin.Long
      @JvmName("getAlloc")
      get() = _builder.getAlloc()
      @JvmName("setAlloc")
      set(value) {
        _builder.setAlloc(value)
      }
    public fun clearAlloc() {
      _builder.clearAlloc()
    }

    public var totalAlloc: kotlin.Long
      @JvmName("getTotalAlloc")
      get() = _builder.getTotalAlloc()
      @JvmName("setTotalAlloc")
      set(value) {
        _builder.setTotalAlloc(value)
      }
    public fun clearTotalAlloc() {
      _builder.clearTotalAlloc()
    }

    public var sys: kotlin.Long
      @JvmName("getSys")
      get() = _builder.getSys()
      @JvmName("setSys")
      set(value) {
        _builder.setSys(value)
      }
    public fun clearSys() {
      _builder.clearSys()
    }

    public var mallocs: kotlin.Long
      @JvmName("getMallocs")
      get() = _builder.getMallocs()
      @JvmName("setMallocs")
      set(value) {
        _builder.setMallocs(value)
      }
    public fun clearMallocs() {
      _builder.clearMallocs()
    }

    public var frees: kotlin.Long
      @JvmName("getFrees")
      get() = _builder.getFrees()
      @JvmName("setFrees")
      set(value) {
        _builder.setFrees(value)
      }
    public fun clearFrees() {
      _builder.clearFrees()
    }

    public var liveObjects: kotlin.Long
      @JvmName("getLiveObjects")
      get() = _builder.getLiveObjects()
      @JvmName("setLiveObjects")
      set(value) {
        _builder.setLiveObjects(value)
      }
    public fun clearLiveObjects() {
      _builder.clearLiveObjects()
    }

    /**
     * The value is passed to the builder as given, and the Dsl adds no range check of its own.
     */
    public var pauseTotalNs: kotlin.Long
      @JvmName("getPauseTotalNs")
      get() = _builder.getPauseTotalNs()
      @JvmName("setPauseTotalNs")
      set(value) {
        _builder.setPauseTotalNs(value)
      }
    public fun clearPauseTotalNs() {
      _builder.clearPauseTotalNs()
    }

    /**
     * Declared Int, so only values in Int range can be set through this property.
     */
    public var uptime: kotlin.Int
      @JvmName("getUptime")
      get() = _builder.getUptime()
      @JvmName("setUptime")
      set(value) {
        _builder.setUptime(value)
      }
    /**
     * Clearing uptime affects only this builder; messages that were already built do not change.
     */
    public fun clearUptime() {
      _builder.clearUptime()
    }
  }
}
