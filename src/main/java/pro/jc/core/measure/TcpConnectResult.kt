/*
 * Holds the result of one TCP connect timing to host:port, exposes the connect time as the
 * SimpleMeasureResult delay, and renders it as a multi-line report.
 */
package pro.jc.core.measure

/**
 * TCP 建连测速结果数据类
 */
data class TcpConnectResult(
    val host: String,
    val port: Int,
    var isConnected: Boolean = false,
    var connectTimeMs: Long = 0L,
    var error: String? = null,
) : SimpleMeasureResult {
    /**
     * Reported even when isConnected is false, so a failed attempt yields whatever connectTimeMs
     * holds, 0 by default.
     */
    override val delay: Long
        get() = connectTimeMs

    override fun toString(): String = buildString {
        appendLine("=== TCP 连接测速结果 ===")
        appendLine("目标: $host:$port")
        appendLine("连接状态: ${if (isConnected) "成功" else "失败"}")
        if (isConnected) {
            appendLine("建连耗时: ${connectTimeMs}ms")
        }
        // Printed whenever error is non-null, independent of isConnected.
        error?.let {
            appendLine("错误: $it")
        }
    }
}
