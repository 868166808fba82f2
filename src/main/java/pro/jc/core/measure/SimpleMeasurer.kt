/*
 * Measures network latency for a list of items by ICMP reachability or by a TCP connect, and
 * streams the results as a flow. startBatchTestFlow queues every item in a channel, and
 * maxConcurrency IO workers drain it, each calling speedTest and sending a MeasureItemResult.
 * speedTest bounds each probe with a coroutine timeout and turns a missing or non-positive delay
 * into TIME_OUT_VALUE. Results arrive in completion order, not input order.
 */
package pro.jc.core.measure

import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import pro.jc.core.measure.model.MeasureItem
import pro.jc.core.measure.model.MeasureItemResult

object SimpleMeasurer {
    /**
     * Delay reported when a probe fails, runs past its limit or returns a delay of zero or less.
     */
    const val TIME_OUT_VALUE = -2L

    private const val PING_COUNT = 4
    private const val DEFAULT_TIMEOUT = 5000   // 5秒超时


    fun startBatchTestFlow(
        items: List<MeasureItem>,
        type: MeasureType,
        maxConcurrency: Int
    ): Flow<MeasureItemResult> = channelFlow {
        // Unlimited capacity lets the producer queue all items at once without waiting for
        // workers.
        val itemChannel = Channel<MeasureItem>(Channel.UNLIMITED)

        launch {
            items.forEach { node -> itemChannel.send(node) }
            // Closing ends each worker's for-loop once the queue is empty, which lets the flow
            // complete.
            itemChannel.close()
        }

        // With maxConcurrency of zero, no worker starts and the flow completes without emitting.
        repeat(maxConcurrency) {
            launch(Dispatchers.IO) {
                for (item in itemChannel) {
                    try {
                        val nodeResult = speedTest(type, item.address, item.port)
                        send(MeasureItemResult(item, nodeResult.delay))
                    } catch (e: Exception) {
                        // a failed item is skipped, the worker goes on with the next one
                    }
                }
            }
        }
    }


    private suspend fun speedTest(type: MeasureType, host: String, port: Int, timeout: Int = DEFAULT_TIMEOUT): SimpleMeasureResult {
        // The probes below block without checking for cancellation, so this limit takes effect
        // only once they return; a run past it yields null.
        // ICMP sends PING_COUNT attempts, each limited by timeout and followed by a 200 ms pause.
        val limit = if (type == MeasureType.ICMP) (timeout.toLong() + 200L) * PING_COUNT else timeout.toLong()
        // With the default 5000 ms timeout, ICMP gets (5000 + 200) * 4 = 20800 ms and TCP_CONNECT
        // gets 5000 ms.
        val netTestResult = withTimeoutOrNull(limit) {
            // Any other type yields null, which becomes TIME_OUT_VALUE below.
            when (type) {
                MeasureType.ICMP -> icmpSpeedTest(host, timeout)
                MeasureType.TCP_CONNECT -> tcpConnectSpeedTest(host, port, timeout)
                else -> null
            }
        }
        netTestResult?.let {
            return if (netTestResult.delay <= 0) {
                SimpleMeasureDefResult(TIME_OUT_VALUE)
            } else {
                netTestResult
            }
        }
        return SimpleMeasureDefResult(TIME_OUT_VALUE)
    }

    /** ICMP 真实延迟测试 */
    private fun icmpSpeedTest(host: String, timeout:Int = DEFAULT_TIMEOUT): PingResult {
        val result = PingResult(host)
        try {
            // An exception here or in a later attempt stops the remaining attempts, but the stats
            // are still computed.
            val address = InetAddress.getByName(host)
            repeat(PING_COUNT) {
                val start = System.currentTimeMillis()
                val isReachable = address.isReachable(timeout)
                // Wall-clock time around the whole isReachable call, so a failed attempt can take
                // up to timeout.
                val delay = System.currentTimeMillis() - start
                if (isReachable) {
                    result.successCount++
                    result.totalDelay += delay
                    result.delayList.add(delay)
                } else {
                    result.lostCount++
                }
                Thread.sleep(200)
            }
        } catch (e: Exception) {
            result.error = e.message
        }
        result.calculateStats(PING_COUNT)
        return result
    }


    /** TCP 连接真实延迟测试（直接 connect，不保持连接） */
    private fun tcpConnectSpeedTest(host: String, port: Int, timeout:Int = DEFAULT_TIMEOUT): TcpConnectResult {
        val result = TcpConnectResult(host, port)
        val startTime = System.currentTimeMillis()
        try {
            // use closes the socket right after connecting, so no connection is kept open.
            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, port), timeout)
                result.isConnected = true
                result.connectTimeMs = System.currentTimeMillis() - startTime
            }
        } catch (e: SocketTimeoutException) {
            // On any failure, isConnected and connectTimeMs keep their initial values.
            result.error = "连接超时"
        } catch (e: Exception) {
            result.error = e.message
        }
        return result
    }
}
