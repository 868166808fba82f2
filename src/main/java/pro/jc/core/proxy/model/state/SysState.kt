package pro.jc.core.proxy.model.state

/**
 * 核心系统信息
 */
data class SysState(
    val numGoroutine: Int = 0,
    val numGC: Int = 0,
    val alloc: Long = 0L,
    val totalAlloc: Long = 0L,
    val sys: Long = 0L,
    val mallocs: Long = 0L,
    val frees: Long = 0L,
    val liveObjects: Long = 0L,
    val pauseTotalNs: Long = 0L,

    /**
     * 运行时长（秒）
     */
    val uptime: Int = 0,
)
