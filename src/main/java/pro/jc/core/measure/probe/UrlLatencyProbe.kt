/*
 * Measures round-trip latency through a local SOCKS port by timing HEAD requests to a test URL and
 * reducing several samples to one number. probe runs an optional warmup call, then up to
 * measuredSampleCount timed calls, each started only while a shared wall-clock deadline has not
 * passed. Each call goes through runSingle, which yields elapsed milliseconds, 0 for warmup, or
 * TIMEOUT_DELAY on failure or an out-of-range status. Only positive samples are kept and reduced
 * by MIN or MEDIAN. A client built here is shut down in a finally block, while a client passed in
 * by the caller is left open.
 */
package pro.jc.core.measure.probe

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import pro.jc.core.measure.MeasureDebugLog
import pro.jc.core.measure.MeasureSampleAggregation

/**
 * HTTP URL 连通性探测（经本地 SOCKS 端口发 HEAD 请求）。
 *
 * 未传入 [OkHttpClient] 时，[probe] 自建 client（SOCKS 代理 + 单次请求超时），用后即关。
 *
 * 非预期 HTTP 码或请求失败标 [TIMEOUT_DELAY]。
 */
class UrlLatencyProbe(
    private val testUrl: String = System.getProperty("ralvibex.probe.url", DEFAULT_TEST_URL),
    private val expectedStatuses: IntRange = 200..399,
    private val useWarmup: Boolean = true,
    private val measuredSampleCount: Int = DEFAULT_MEASURED_SAMPLE_COUNT,
    private val sampleAggregation: MeasureSampleAggregation = MeasureSampleAggregation.MIN,
    /** 样本间隔（毫秒），计入默认总时长 */
    private val interSampleDelayMs: Long = INTER_SAMPLE_DELAY_MS,
) {
    /**
     * Returns the aggregated latency in ms, or TIMEOUT_DELAY when no measured sample succeeded;
     * the warmup result never counts toward the value.
     */
    suspend fun probe(
        socksPort: Int,
        perRequestTimeoutMs: Long = DEFAULT_PER_REQUEST_TIMEOUT_MS,
        /** 整轮探测总时长（预热 + N×单次超时 + 间隔 + 余量） */
        totalTimeoutMs: Long = totalTimeoutMs(
            useWarmup,
            measuredSampleCount,
            perRequestTimeoutMs,
            interSampleDelayMs,
        ),
        contextUid: String = "",
        contextName: String = "",
        /**
         * 外部传入的共享客户端；null 时自建（用后即关）。
         */
        httpClient: OkHttpClient? = null,
    ): Long = withContext(Dispatchers.IO) {
        val ctx = formatContext(contextUid, contextName, socksPort)
        // The deadline is checked only before each request starts, so a request already running
        // can still finish past it, bounded by its own per-request timeout.
        val deadlineMs = System.currentTimeMillis() + totalTimeoutMs
        // Only a client built here is shut down afterwards; a shared client stays open for its
        // owner.
        val ownsClient = httpClient == null
        val client = httpClient ?: buildClient(socksPort, perRequestTimeoutMs)
        val request = Request.Builder().url(testUrl).head().build()

        MeasureDebugLog.d(
            "probeStart $ctx url=$testUrl warmup=$useWarmup measuredSamples=$measuredSampleCount " +
                "aggregation=$sampleAggregation timeout=${perRequestTimeoutMs}ms totalCap=${totalTimeoutMs}ms",
        )

        val samples = ArrayList<Long>(measuredSampleCount)
        // The finally block also runs when delay throws on coroutine cancellation, so an owned
        // client is still released.
        try {
            // The warmup can leave a pooled connection behind for the measured calls to reuse,
            // which keeps connection setup out of their timings.
            if (useWarmup && System.currentTimeMillis() < deadlineMs) {
                runSingle(client, request, ctx, sampleIndex = -1, warmup = true)
            }

            repeat(measuredSampleCount) { index ->
                if (System.currentTimeMillis() >= deadlineMs) {
                    MeasureDebugLog.w(
                        "probeDeadline $ctx sample=$index skipped (total timeout ${totalTimeoutMs}ms)",
                    )
                    // Only this iteration is skipped; once the deadline has passed, every
                    // remaining index also logs a skip and does nothing.
                    return@repeat
                }
                // No pause comes before the first measured call, so n samples add (n - 1) gaps,
                // matching totalTimeoutMs.
                if (index > 0) {
                    delay(interSampleDelayMs)
                }
                val ms = runSingle(client, request, ctx, sampleIndex = index, warmup = false)
                // The ms > 0 test drops TIMEOUT_DELAY (-2) and also a sample that rounded down to
                // 0 ms.
                if (ms > 0) samples.add(ms)
            }
        } finally {
            if (ownsClient) shutdownClient(client)
        }

        // Positive samples can never aggregate to -2, so the check below tells a total failure
        // apart from a success.
        val delayMs = if (samples.isNotEmpty()) {
            aggregateSamples(samples, sampleAggregation)
        } else {
            TIMEOUT_DELAY
        }

        when {
            delayMs == TIMEOUT_DELAY ->
                MeasureDebugLog.w("probeTimeout $ctx → delay=$TIMEOUT_DELAY (all samples failed or bad status)")
            else ->
                MeasureDebugLog.d(
                    "probeOk $ctx → delay=${delayMs}ms $sampleAggregation of ${samples.size} samples=$samples" +
                        if (samples.size > 1) " spread=${samples.min()}..${samples.max()}" else "",
                )
        }

        delayMs
    }

    /** 单次请求，返回毫秒；预热返回 0，失败返回 [TIMEOUT_DELAY] */
    private fun runSingle(
        client: OkHttpClient,
        request: Request,
        ctx: String,
        sampleIndex: Int,
        warmup: Boolean,
    ): Long {
        // 分段计时：仅开启详细日志时才挂监听
        val timing = if (MeasureDebugLog.enable.get()) ProbeTimingListener() else null
        // An event listener belongs to the client, so a derived client is built for each call;
        // OkHttp's newBuilder shares the original's dispatcher and connection pool.
        val timed = if (timing != null) {
            client.newBuilder().eventListener(timing).build()
        } else {
            client
        }
        // Timing starts before the call is created, so elapsed covers connect, TLS and waiting for
        // headers; a HEAD response has no body to read.
        val start = System.nanoTime()
        return runCatching {
            timed.newCall(request).execute().use { response ->
                val elapsedMs = (System.nanoTime() - start) / 1_000_000
                timing?.logTimings(ctx, sampleIndex, warmup)
                // A response outside expectedStatuses (200..399 by default) counts as a failed
                // sample, but during warmup it is ignored silently.
                if (response.code !in expectedStatuses) {
                    if (!warmup) {
                        MeasureDebugLog.w(
                            "probeFail $ctx sample=$sampleIndex reason=unexpected_http_code code=${response.code} " +
                                "expected=$expectedStatuses elapsed=${elapsedMs}ms message=${response.message}",
                        )
                    }
                    if (warmup) 0L else TIMEOUT_DELAY
                } else {
                    if (warmup) {
                        MeasureDebugLog.d("probeWarmup $ctx elapsed=${elapsedMs}ms")
                        0L
                    } else {
                        elapsedMs
                    }
                }
            }
        }.getOrElse { e ->
            val elapsedMs = (System.nanoTime() - start) / 1_000_000
            // callFailed also records the end time, so partial stage timings are still logged for
            // failed calls.
            timing?.logTimings(ctx, sampleIndex, warmup)
            if (warmup) {
                MeasureDebugLog.d(
                    "probeWarmup $ctx failed elapsed=${elapsedMs}ms exception=${e.javaClass.simpleName} msg=${e.message}",
                )
                // Warmup errors are logged only at debug level and return 0, so they never affect
                // the result.
                return 0L
            }
            val reason = classifyProbeError(e)
            MeasureDebugLog.w(
                "probeFail $ctx sample=$sampleIndex reason=$reason elapsed=${elapsedMs}ms " +
                    "exception=${e.javaClass.simpleName} msg=${e.message}",
            )
            // The cause is checked too, which catches an SSL error wrapped in another exception.
            if (e is SSLException || e.cause is SSLException) {
                MeasureDebugLog.w(
                    "probeFail $ctx hint: TLS 经 SOCKS→xray 出站失败；若 VPN 可连，核对 streamSettings.security/alpn/sni",
                )
            }
            if (e is SocketTimeoutException) {
                MeasureDebugLog.w(
                    "probeFail $ctx hint: 读/连超时(${DEFAULT_PER_REQUEST_TIMEOUT_MS}ms)；H2/xhttp/Reality 冷启动可能偏慢，或 xray 出站未真正打通",
                )
            }
            TIMEOUT_DELAY
        }
    }

    /**
     * OkHttp 阶段计时监听器：记录 connect / tls / 整请求各段起点，[logTimings] 输出毫秒差。
     *
     * 每次请求独立新建。
     */
    private class ProbeTimingListener : EventListener() {
        /**
         * Zero means the event has not fired yet; logTimings relies on this to leave out stages
         * that never happened.
         */
        private var callStartNs = 0L
        private var connectStartNs = 0L
        private var connectEndNs = 0L
        private var secureConnectEndNs = 0L
        private var responseHeadersStartNs = 0L
        private var callEndNs = 0L

        override fun callStart(call: Call) {
            callStartNs = System.nanoTime()
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            connectStartNs = System.nanoTime()
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
        ) {
            connectEndNs = System.nanoTime()
        }

        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            secureConnectEndNs = System.nanoTime()
        }

        override fun responseHeadersStart(call: Call) {
            responseHeadersStartNs = System.nanoTime()
        }

        override fun callEnd(call: Call) {
            callEndNs = System.nanoTime()
        }

        override fun callFailed(call: Call, ioe: IOException) {
            callEndNs = System.nanoTime()
        }

        fun logTimings(ctx: String, sampleIndex: Int, warmup: Boolean) {
            // A call that never started or never ended would give a meaningless total, so nothing
            // is logged in that case.
            if (callStartNs == 0L || callEndNs == 0L) return
            fun ns2ms(ns: Long) = ns / 1_000_000

            val totalMs = ns2ms(callEndNs - callStartNs)
            // When a pooled connection is reused, no connect events fire and connect is reported
            // as -1.
            val connect = if (connectEndNs > connectStartNs && connectStartNs > 0L) {
                ns2ms(connectEndNs - connectStartNs)
            } else {
                -1L
            }
            // TLS time runs from connect end to secure-connect end; it is -1 for plain HTTP or for
            // a reused connection.
            val tls = if (secureConnectEndNs > connectEndNs && connectEndNs > 0L) {
                ns2ms(secureConnectEndNs - connectEndNs)
            } else {
                -1L
            }
            // ttfb runs from call start to the start of response headers, so it includes connect
            // and TLS time.
            val ttfb = if (responseHeadersStartNs > callStartNs) {
                ns2ms(responseHeadersStartNs - callStartNs)
            } else {
                -1L
            }
            val tag = if (warmup) "probeTimingWarmup" else "probeTiming"
            val sampleTag = if (warmup) "" else " sample=$sampleIndex"
            MeasureDebugLog.d(
                "$tag $ctx$sampleTag connect=${connect}ms tls=${tls}ms ttfb=${ttfb}ms total=${totalMs}ms",
            )
        }
    }

    /**
     * The first matching branch wins, and text matches ignore case: a message containing both
     * "Failed to connect" and "Connection refused" yields connection_refused. A null message falls
     * through to http_error.
     */
    private fun classifyProbeError(e: Throwable): String = when {
        e is SocketTimeoutException -> "socket_timeout"
        e is SSLException -> "ssl_error"
        e.message?.contains("SOCKS", ignoreCase = true) == true -> "socks_error"
        e.message?.contains("Connection refused", ignoreCase = true) == true -> "connection_refused"
        e.message?.contains("Failed to connect", ignoreCase = true) == true -> "connect_failed"
        e.message?.contains("closed", ignoreCase = true) == true -> "connection_closed"
        else -> "http_error"
    }

    /**
     * For example, an empty uid and name with port 1080 give "[uid=? port=1080]".
     */
    private fun formatContext(uid: String, name: String, port: Int): String = buildString {
        append("[")
        append(if (uid.isNotEmpty()) "uid=$uid" else "uid=?")
        if (name.isNotEmpty()) append(" name=\"$name\"")
        append(" port=$port")
        append("]")
    }

    companion object {
        /** 实测样本数 */
        const val DEFAULT_MEASURED_SAMPLE_COUNT = 2

        /** 单次实测的默认超时（毫秒） */
        const val DEFAULT_PER_REQUEST_TIMEOUT_MS = 3500L

        /**
         * Used when the system property named in the constructor default is not set.
         */
        const val DEFAULT_TEST_URL = "https://www.gstatic.com/generate_204"

        /** 实测样本之间的间隔（毫秒） */
        const val INTER_SAMPLE_DELAY_MS = 50L

        /** 哨兵：请求失败 / 全部样本失败 */
        const val TIMEOUT_DELAY = -2L

        /**
         * 探测总时长：
         *   单次超时 × (预热 + 样本数) + 间隔 × (样本数 - 1) + 800ms 余量
         */
        fun totalTimeoutMs(
            useWarmup: Boolean,
            measuredSampleCount: Int,
            perRequestTimeoutMs: Long,
            interSampleDelayMs: Long,
        ): Long {
            // A count of zero or less still budgets one request here, although probe would then
            // take no samples.
            val n = measuredSampleCount.coerceAtLeast(1)
            // With the defaults (warmup on, 2 samples, 3500 ms): work = 3500 × 3 = 10500, gap = 50
            // × 1 = 50, slack = 800, total 11350 ms.
            val workMs = perRequestTimeoutMs * ((if (useWarmup) 1L else 0L) + n)
            val gapMs = interSampleDelayMs * (n - 1).coerceAtLeast(0)
            val slackMs = 800L
            return workMs + gapMs + slackMs
        }

        /**
         * 构建针对单个 SOCKS 端口的 OkHttpClient：
         * - 代理 SOCKS 到 127.0.0.1:port
         * - 超时统一为 [perRequestTimeoutMs]，retryOnConnectionFailure=false
         * - dispatcher 一次只发一个请求
         */
        fun buildClient(socksPort: Int, perRequestTimeoutMs: Long): OkHttpClient {
            // Traffic goes only to the SOCKS listener on loopback, which must already be accepting
            // on socksPort.
            val proxy = Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", socksPort))
            val dispatcher = Dispatcher().apply {
                maxRequests = 1
                maxRequestsPerHost = 1
            }
            // callTimeout caps the whole call at perRequestTimeoutMs. With retries off, each
            // sample is a single attempt instead of being silently retried on another connection.
            return OkHttpClient.Builder()
                .proxy(proxy)
                .dispatcher(dispatcher)
                .connectionPool(ConnectionPool(2, 1L, TimeUnit.MINUTES))
                .connectTimeout(perRequestTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(perRequestTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(perRequestTimeoutMs, TimeUnit.MILLISECONDS)
                .callTimeout(perRequestTimeoutMs, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false)
                .build()
        }

        /**
         * The list must not be empty, and probe guarantees that. Odd size: [90, 120, 100] sorts to
         * [90, 100, 120], giving 100. Even size: [80, 120, 90, 100] gives (90 + 100) / 2 = 95, and
         * any fraction is truncated.
         */
        fun medianOf(samples: List<Long>): Long {
            val sorted = samples.sorted()
            val mid = sorted.size / 2
            return if (sorted.size % 2 == 1) {
                sorted[mid]
            } else {
                (sorted[mid - 1] + sorted[mid]) / 2
            }
        }

        /** 多样本聚合：MIN 取下界（默认），MEDIAN 取中位抗尖峰 */
        fun aggregateSamples(samples: List<Long>, aggregation: MeasureSampleAggregation): Long = when (aggregation) {
            // min also needs a non-empty list, which probe ensures before calling.
            MeasureSampleAggregation.MIN -> samples.min()
            MeasureSampleAggregation.MEDIAN -> medianOf(samples)
        }

        /** 关闭整条 OkHttp client 的资源（线程池、连接池） */
        fun shutdownClient(client: OkHttpClient) {
            // shutdownNow interrupts running dispatcher threads and evictAll closes idle pooled
            // sockets; a client derived with newBuilder shares both, so this call releases them
            // too.
            client.dispatcher.executorService.shutdownNow()
            client.connectionPool.evictAll()
        }
    }
}
