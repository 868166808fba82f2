/*
 * Measures proxy node latency in small groups. It builds one xray config that gives each node its
 * own local SOCKS port, counting up from basePort, starts it through the launcher, and probes
 * every port at once, each through an OkHttp client tied to that port. batch sets aside items with
 * blank outbound JSON and hands the rest to runBatchProbe. When config building or readiness fails
 * for more than one node, degradeToSingle re-enters batch with one node at a time. State shared
 * across calls is the single launcher and the httpClients map keyed by port. Both are emptied
 * after every batch, and close releases whatever is left.
 */
package pro.jc.core.measure.worker

import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import okhttp3.OkHttpClient
import pro.jc.core.measure.MeasureDebugLog
import pro.jc.core.measure.MeasureTuning
import pro.jc.core.measure.config.MeasureXrayConfigTemplate
import pro.jc.core.measure.model.MeasureItem
import pro.jc.core.measure.model.MeasureItemResult
import pro.jc.core.measure.probe.UrlLatencyProbe
import java.util.concurrent.ConcurrentHashMap

/**
 * basePort and batchSize together fix the port range. With basePort 10800 and batchSize 3, nodes
 * use ports 10800 to 10802. globalProbeSemaphore, when given, adds a second limit on top of the
 * per-batch maxParallelProbes limit.
 */
internal class MeasureWorker(
    context: Context,
    val basePort: Int,
    val batchSize: Int = DEFAULT_BATCH_SIZE,
    private val tuning: MeasureTuning = MeasureTuning.forDevice(),
    private val maxParallelProbes: Int = tuning.maxParallelProbes,
    private val globalProbeSemaphore: Semaphore? = null,
    private val probe: UrlLatencyProbe = UrlLatencyProbe(
        useWarmup = tuning.useWarmup,
        measuredSampleCount = tuning.measuredSampleCount,
        sampleAggregation = tuning.sampleAggregation,
        interSampleDelayMs = tuning.interSampleDelayMs,
    ),
) {
    /**
     * How long launcher.start may wait for the first SOCKS port of a batch to come up.
     */
    private val readyTimeoutMs = tuning.readyTimeoutMs

    private val launcher = MeasureXrayLauncher(context.applicationContext)
    /**
     * Holds one client per SOCKS port, created on first probe and removed in runBatchProbe's
     * finally block.
     */
    private val httpClients = ConcurrentHashMap<Int, OkHttpClient>()

    /**
     * 一批测活。
     *
     * 返回 [items] **同序** 的 [MeasureItemResult] 列表：
     * - 命中 outbound → delay>0（成功）或 -2（探活失败）
     * - 命中 outbound 但 batch 配置生成失败或 xray 未 ready → 多于一个时逐个单独重测，否则记为 -2
     * - **未命中 outbound** → delay=-2，同样回调 [onResult]
     *
     * 并发：单 batch 内探活通过 Semaphore(maxParallelProbes) 限制并发。
     *
     * @param items       待测列表，大小必须 ≤ [batchSize]
     * @param onResult    每完成一个 item 时回调（含 outbound 解析失败者），便于上层驱动进度条
     */
    suspend fun batch(
        items: List<MeasureItem>,
        onResult: suspend (MeasureItemResult) -> Unit = {},
    ): List<MeasureItemResult> {
        // An empty list returns at once, without logging or starting xray.
        if (items.isEmpty()) return emptyList()
        // Throws IllegalArgumentException, so a batch can never assign ports beyond basePort +
        // batchSize - 1.
        require(items.size <= batchSize) {
            "batch size ${items.size} exceeds worker batchSize $batchSize"
        }
        MeasureDebugLog.i(
            "batchStart basePort=$basePort size=${items.size} maxParallelProbes=$maxParallelProbes " +
                "nodes=${items.joinToString { it.name }}",
        )

        // parseOutbound 未生成或生成为空的 item 直接跳过探活
        val skipped = emitSkippedItems(items, onResult)
        // Ports are assigned by index in this filtered list, so they stay contiguous. For
        // [A(blank), B, C], B gets basePort and C gets basePort+1.
        val valid = items.filter { it.outboundJson.isNotBlank() }
        if (valid.isEmpty()) {
            // Every item was blank, and each has already been reported through onResult as -2.
            return orderByOriginal(items, skipped)
        }
        // degradeToSingle calls batch again, which also passes allowDegrade = true. The items.size
        // > 1 checks stop that from recursing further.
        val probed = runBatchProbe(valid, priorResults = skipped, onResult, allowDegrade = true)
        return orderByOriginal(items, probed)
    }

    /** 把异步产出的不同顺序结果回归到调用方期望的 items 顺序。 */
    private fun orderByOriginal(
        items: List<MeasureItem>,
        results: List<MeasureItemResult>,
    ): List<MeasureItemResult> {
        // On duplicate uids, associateBy keeps the last result. An item with no result gets -2
        // here without an onResult call.
        val byUid = results.associateBy { it.item.uid }
        return items.map { byUid[it.uid] ?: MeasureItemResult(it, UrlLatencyProbe.TIMEOUT_DELAY) }
    }

    /**
     * 在 [items] 非空且均含 outbound 的前提下执行一次 batch 流水线。
     * [priorResults] 为已产出的部分（如 empty outbound 跳过项），[onResult] 仅作用于新增结果。
     * [allowDegrade] 控制失败时是否要策略降级。
     */
    private suspend fun runBatchProbe(
        items: List<MeasureItem>,
        priorResults: List<MeasureItemResult>,
        onResult: suspend (MeasureItemResult) -> Unit,
        allowDegrade: Boolean,
    ): List<MeasureItemResult> {
        val entries = items.mapIndexed { idx, it ->
            val port = basePort + idx
            MeasureDebugLog.logNodeContext(
                phase = "batchEntry",
                uid = it.uid,
                name = it.name,
                socksPort = port,
                outboundJson = it.outboundJson,
            )
            MeasureXrayConfigTemplate.BatchEntry(
                uid = it.uid,
                socksPort = port,
                outboundJson = it.outboundJson,
            )
        }

        // buildBatch is not a suspend call, so runCatching here turns any thrown config error into
        // a failure value.
        val configResult = runCatching { MeasureXrayConfigTemplate.buildBatch(entries) }
        if (configResult.isFailure) {
            MeasureDebugLog.e(
                "buildBatch failed basePort=$basePort valid=${entries.size}, all timeout",
                configResult.exceptionOrNull(),
            )
            // Only batches of more than one item degrade, so a one-item retry ends with a timeout
            // instead of looping.
            return if (allowDegrade && items.size > 1) {
                degradeToSingle(items, priorResults, onResult)
            } else {
                priorResults + emitTimeouts(items, onResult)
            }
        }

        val config = configResult.getOrThrow()
        MeasureDebugLog.d(
            "xrayConfig basePort=$basePort entries=${entries.size} configBytes=${config.length}",
        )
        // Readiness is checked on the first entry's port only.
        val firstPort = entries.first().socksPort
        val ready = launcher.start(
            configJson = config,
            socksPort = firstPort,
            readyTimeoutMs = readyTimeoutMs,
            logContext = "basePort=$basePort batch=${entries.size}",
        )
        val xrayReadyMs = launcher.lastSocksReadyMs
        if (!ready) {
            MeasureDebugLog.w(
                "xrayNotReady basePort=$basePort firstSocksPort=$firstPort " +
                    "timeout=${readyTimeoutMs}ms xrayReadyMs=$xrayReadyMs — batch=${entries.size}",
            )
            // Logs an outbound summary for every node in the failed batch, to help find the node
            // that broke startup.
            entries.forEach { entry ->
                items.firstOrNull { it.uid == entry.uid }?.let { item ->
                    logOutboundSnippetOnFailure(item, reason = "xray_not_ready")
                }
            }
            // Stops xray before retrying, because each single-node retry launches again on
            // basePort.
            launcher.stop()
            return if (allowDegrade && items.size > 1) {
                degradeToSingle(items, priorResults, onResult)
            } else {
                priorResults + emitTimeouts(items, onResult)
            }
        }

        val portSet = entries.map { it.socksPort }.toSet()
        return try {
            val results = coroutineScope {
                // Clamps to at least one permit, because the Semaphore constructor rejects zero or
                // negative permits.
                val localSemaphore = Semaphore(maxParallelProbes.coerceAtLeast(1))
                entries.map { entry ->
                    async {
                        // Looks the item up by uid. With duplicate uids, every matching entry
                        // probes the first such item.
                        val item = items.first { it.uid == entry.uid }
                        // The local permit is taken before the global one, so a coroutine holds
                        // its local slot while it waits for the global lock.
                        localSemaphore.withPermit {
                            // 槽位信号量之内，若配置了全局信号量则再做一次限流
                            runProbeWithOptionalGlobalLock {
                                val client = obtainHttpClient(entry.socksPort)
                                // A probe throwing anything but cancellation becomes -2 here instead
                                // of escaping, so one failing node cannot cancel its siblings inside
                                // coroutineScope.
                                val delay = runCatching {
                                    // Only CancellationException is rethrown below, which keeps
                                    // cancellation of the batch working.
                                    probe.probe(
                                        socksPort = entry.socksPort,
                                        contextUid = item.uid,
                                        contextName = item.name,
                                        httpClient = client,
                                    )
                                }.getOrElse { t ->
                                    if (t is CancellationException) throw t
                                    MeasureDebugLog.e(
                                        "probeThrow uid=${item.uid} name=\"${item.name}\" " +
                                            "port=${entry.socksPort}",
                                        t,
                                    )
                                    UrlLatencyProbe.TIMEOUT_DELAY
                                }
                                if (delay == UrlLatencyProbe.TIMEOUT_DELAY) {
                                    logOutboundSnippetOnFailure(item, reason = "probe_timeout")
                                }
                                val r = MeasureItemResult(item, delay)
                                // onResult runs while both permits are held, so a slow callback
                                // delays the probes still waiting.
                                onResult(r)
                                r
                            }
                        }
                    }
                }.awaitAll()
            }
            // Delays that are neither positive nor -2 are counted in neither group.
            val okCount = results.count { it.delay > 0L }
            val timeoutCount = results.count { it.delay == UrlLatencyProbe.TIMEOUT_DELAY }
            val okDelays = results.mapNotNull { it.delay.takeIf { d -> d > 0L } }
            // Only successful delays are summarised. For delays 120 and 300 the log shows min 120,
            // max 300 and avg 210.
            val delayHint = if (okDelays.isNotEmpty()) {
                " xrayReadyMs=$xrayReadyMs delayMin=${okDelays.minOrNull()} delayMax=${okDelays.maxOrNull()} delayAvg=${okDelays.average().toLong()}"
            } else {
                " xrayReadyMs=$xrayReadyMs"
            }
            MeasureDebugLog.i(
                "batchDone basePort=$basePort ok=$okCount timeout=$timeoutCount total=${results.size}$delayHint",
            )
            // Results are in completion order here; batch restores input order through
            // orderByOriginal.
            priorResults + results
        } finally {
            // Runs on success, exception and cancellation alike. Clients for this batch's ports
            // are shut down before xray stops.
            releaseHttpClients(portSet)
            launcher.stop()
        }
    }

    /** 把 items 逐个再走 [batch] 但 size=1，每个新 client 各自决定结果。 */
    private suspend fun degradeToSingle(
        items: List<MeasureItem>,
        priorResults: List<MeasureItemResult>,
        onResult: suspend (MeasureItemResult) -> Unit,
    ): List<MeasureItemResult> {
        MeasureDebugLog.w(
            "batchDegrade basePort=$basePort size=${items.size} → retry each node in isolation",
        )
        // Retries run one after another, each with its own launcher start and stop on basePort.
        // The prior results are only copied and are not sent to onResult again.
        val merged = ArrayList<MeasureItemResult>(priorResults.size + items.size)
        merged += priorResults
        // Each nested batch call sends its own onResult, so every retried node is reported exactly
        // once.
        items.forEach { single ->
            merged += batch(listOf(single), onResult)
        }
        return merged
    }

    private suspend fun emitSkippedItems(
        items: List<MeasureItem>,
        onResult: suspend (MeasureItemResult) -> Unit,
    ): List<MeasureItemResult> {
        val out = ArrayList<MeasureItemResult>()
        items.forEach { item ->
            if (item.outboundJson.isBlank()) {
                MeasureDebugLog.w(
                    "batchSkip uid=${item.uid} name=\"${item.name}\" reason=empty_outbound_json " +
                        "(parseOutbound 失败或未生成 outbound)",
                )
                // basePort is logged only for context, because skipped items never get a port.
                MeasureDebugLog.logNodeContext(
                    phase = "batchSkip",
                    uid = item.uid,
                    name = item.name,
                    socksPort = basePort,
                    outboundJson = item.outboundJson,
                )
                // Skipped items count as -2, the same value as a failed probe.
                val r = MeasureItemResult(item, UrlLatencyProbe.TIMEOUT_DELAY)
                onResult(r)
                out += r
            }
        }
        return out
    }

    /**
     * Reports every item as -2 in input order and returns the same results.
     */
    private suspend fun emitTimeouts(
        items: List<MeasureItem>,
        onResult: suspend (MeasureItemResult) -> Unit,
    ): List<MeasureItemResult> {
        val out = ArrayList<MeasureItemResult>(items.size)
        items.forEach { item ->
            val r = MeasureItemResult(item, UrlLatencyProbe.TIMEOUT_DELAY)
            onResult(r)
            out += r
        }
        return out
    }

    /**
     * The finally block returns the global permit even when the probe throws or is cancelled, so
     * other workers sharing the semaphore are not starved.
     */
    private suspend fun <T> runProbeWithOptionalGlobalLock(block: suspend () -> T): T {
        val sem = globalProbeSemaphore
        return if (sem == null) {
            block()
        } else {
            sem.acquire()
            try {
                block()
            } finally {
                sem.release()
            }
        }
    }

    /**
     * Within one batch each port belongs to one entry, so a client is built once per port per
     * batch.
     */
    private fun obtainHttpClient(socksPort: Int): OkHttpClient =
        httpClients.getOrPut(socksPort) {
            UrlLatencyProbe.buildClient(socksPort, perRequestTimeoutMs = UrlLatencyProbe.DEFAULT_PER_REQUEST_TIMEOUT_MS)
        }

    /**
     * Removing before shutting down means a port released twice is shut down only once.
     */
    private fun releaseHttpClients(ports: Set<Int>) {
        ports.forEach { port ->
            httpClients.remove(port)?.let { UrlLatencyProbe.shutdownClient(it) }
        }
    }

    /**
     * The raw JSON log is cut to its first 600 characters and flattened onto one line.
     */
    private fun logOutboundSnippetOnFailure(item: MeasureItem, reason: String) {
        val preview = MeasureDebugLog.summarizeOutbound(item.outboundJson)
        MeasureDebugLog.w(
            "debugOutbound uid=${item.uid} name=\"${item.name}\" reason=$reason " +
                MeasureDebugLog.formatSummary(preview),
        )
        MeasureDebugLog.d(
            "debugOutboundJson uid=${item.uid} snippet=${item.outboundJson.take(600).replace('\n', ' ')}",
        )
    }

    /** 单节点测活，内部走 [batch]。 */
    suspend fun measure(item: MeasureItem): MeasureItemResult =
        batch(listOf(item)).firstOrNull() ?: MeasureItemResult(item, UrlLatencyProbe.TIMEOUT_DELAY)

    /**
     * Copies the keys first so entries can be removed while iterating, then stops any xray still
     * running.
     */
    fun close() {
        httpClients.keys.toList().forEach { port ->
            httpClients.remove(port)?.let { UrlLatencyProbe.shutdownClient(it) }
        }
        launcher.stop()
    }

    companion object {
        /**
         * Three nodes per batch, so three consecutive SOCKS ports starting at basePort.
         */
        const val DEFAULT_BATCH_SIZE = 3
    }
}
