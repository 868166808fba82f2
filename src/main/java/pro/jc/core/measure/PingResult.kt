/*
 * Accumulates the outcome of an ICMP ping run and derives summary statistics from it. The counters
 * and delayList are mutable inputs; calculateStats turns them into average, min, max and loss
 * rate, and delay exposes the average through SimpleMeasureResult.
 */
package pro.jc.core.measure

import kotlin.math.roundToLong

data class PingResult(
    val host: String,
    var successCount: Int = 0,
    var lostCount: Int = 0,
    var totalDelay: Long = 0L,
    val delayList: MutableList<Long> = mutableListOf(),
    var avgDelay: Long = 0L,
    var minDelay: Long = 0L,
    var maxDelay: Long = 0L,
    var lossRate: Double = 0.0,
    var error: String? = null
) : SimpleMeasureResult {
    override val delay: Long
        get() = avgDelay

    fun calculateStats(pingCount: Int) {
        if (successCount > 0) {
            // Integer division truncates, so 250 ms over 3 successes gives 83; with no successes,
            // the delay statistics keep their previous values.
            avgDelay = totalDelay / successCount
            minDelay = delayList.minOrNull() ?: 0L
            maxDelay = delayList.maxOrNull() ?: 0L
        }
        // Percentage rounded to two decimals: 1 lost of 3 gives 3333.33, which rounds to 3333 and
        // becomes 33.33.
        lossRate = if (pingCount > 0) {
            (lostCount.toDouble() / pingCount * 10000).roundToLong() / 100.0
        } else {
            0.0
        }
    }

    /**
     * Prints the current fields, so the statistics are only current if calculateStats ran first.
     */
    fun toString(pingCount: Int): String {
        return buildString {
            appendLine("=== ICMP Ping 测速结果 ===")
            appendLine("目标: $host")
            appendLine("发送: $pingCount 个包")
            appendLine("成功: $successCount 个")
            appendLine("丢包: $lostCount 个 (丢包率 $lossRate%)")
            appendLine("最小延迟: ${minDelay}ms")
            appendLine("平均延迟: ${avgDelay}ms")
            appendLine("最大延迟: ${maxDelay}ms")
            error?.let { appendLine("错误: $it") }
        }
    }
}
