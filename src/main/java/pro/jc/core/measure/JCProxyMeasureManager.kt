/*
 * Measures node latency for a chosen set of config ids and node uids. The measure items are built
 * from the current config state. The caller's state flow is reset so every item starts at -1. The
 * batch is then either sent to the measure service over the bridge (REAL) or run locally by
 * SimpleMeasurer. Results from either path replace the state with the matching uid and recount
 * finished entries. An AtomicBoolean allows only one batch at a time, and initialize must run
 * first so the bridge listeners and service binding exist before measures sends anything.
 */
package pro.jc.core.measure

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.jc.core.bridge.IJCProxyBridgeClient
import pro.jc.core.bridge.JCProxyBridge
import pro.jc.core.bridge.JCProxyBridgeManager
import pro.jc.core.config.JCConfigManager
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.measure.action.JCMeasureBatchAction
import pro.jc.core.measure.action.JCMeasureBatchDone
import pro.jc.core.measure.action.JCMeasureCancelAction
import pro.jc.core.measure.action.JCMeasureProgress
import pro.jc.core.measure.model.MeasureItem
import pro.jc.core.measure.service.JCProxyMeasureService
import pro.jc.core.measure.storage.MeasureResultStorage
import pro.jc.core.origin.configuration.OriginProxyConfiguration
import pro.jc.core.origin.configuration.OriginProxyOutboundDnsFix
import pro.jc.core.proxy.model.state.JCMeasureState
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.JCClashNode
import pro.jc.core.subscribe.model.JCXrayNode

/**
 * 节点测速管理闸门。
 */
object JCProxyMeasureManager : CoroutineScope by CoroutineScope(Dispatchers.IO) {
    /**
     * Built on first use. Its progress and done listeners are attached in initialize, and measures
     * and cancel send actions through it.
     */
    private val bridgeManager: JCProxyBridgeManager<IJCProxyBridgeClient> by lazy {
        JCProxyBridge.client(JCProxyMeasureService::class.java)
    }
    /**
     * Flow of the batch most recently started by measures. It is replaced on each start and read
     * by onProgress and onBatchDone, which do nothing while it is still null.
     */
    private var measureState: MutableStateFlow<JCMeasuresState>? = null
    /**
     * Set by compareAndSet in measures. It is cleared by onBatchDone (REAL batches and cancel) or
     * by the local flow's normal completion.
     */
    private val isMeasuring = AtomicBoolean(false)
    // The local (non-REAL) batch, so cancel() can stop it; set on an IO thread, read by cancel().
    @Volatile
    private var localBatch: Job? = null

    /**
     * 初始化测速闸门。
     */
    fun initialize(context: Context) {
        // 注册两个监听器，用于处理测速进度和测速完成
        bridgeManager.listener(JCMeasureProgress::class.java) { progress -> onProgress(progress) }
        // For REAL batches this done message is the only path that clears isMeasuring, apart from
        // cancel.
        bridgeManager.listener(JCMeasureBatchDone::class.java) { done -> onBatchDone(done) }
        // 初始化桥接管理器
        bridgeManager.initialize(context)
        // 绑定测速服务
        bridgeManager.bridge.bind(context)
    }

    /**
     * 触发测速
     * @param cids 正考虑测速的配置id
     * @param uids 正考虑测速的节点id
     * @param type 测速类型
     * @param outState 测速状态变化流
     * @param vpnConnected vpn代理是否正常启动
     * @return 测速任务
     */
    fun measures(
        cids: List<String>,
        uids: List<String>,
        type: MeasureType,
        outState: MutableStateFlow<JCMeasuresState>,
        vpnConnected: Boolean = false, // 默认不处于代理状态中
    ): Job = launch {
        // 上一批次未结束时不再触发
        if (!isMeasuring.compareAndSet(false, true)) {
            // The returned Job finishes at once, and outState is left untouched.
            MeasureDebugLog.w("measures skip: previous batch still running")
            return@launch
        }
        // Stored before the bridge send so that progress messages from the service already find
        // this flow.
        measureState = outState
        MeasureDebugLog.i("measures start cids=${cids.size} uids=${uids.size} vpn=$vpnConnected")
        // 构建测量项
        val measureItems = buildMeasureItems(cids, uids)
        // Only logs. For example, 3 of 10 nodes whose outbound parse failed produce "3/10" and are
        // still included in the batch.
        measureItems
            .count { it.outboundJson.isBlank() }
            .takeIf { it > 0 }
            ?.let { n ->
                MeasureDebugLog.w(
                    "measures: $n/${measureItems.size} nodes have empty outboundJson (将无法测速，见 parseOutbound 日志)",
                )
            }
        // 初始化测速状态
        outState.update { old ->
            val initialStates = measureItems
                .map { item ->
                    JCMeasureState(item.uid, -1)
                }
            // The previous value is discarded. states holds one entry per built item, so uids not
            // found in the selected configs get no entry.
            JCMeasuresState(
                cids = cids,
                count = 0,
                isMeasuring = true,
                states = initialStates,
            )
        }
        // 进入不同的测速流程
        when (type) {
            // The flag stays set until the service replies with JCMeasureBatchDone or cancel is
            // called.
            MeasureType.REAL -> {
                bridgeManager.send(JCMeasureBatchAction::class.java, meta = JCMeasureBatchAction(cids, measureItems, vpnConnected))
            }
            else -> {
                // 启动批量测速，根据每个返回结果更新状态流
                localBatch = launch {
                    // The items, the type and the fixed value 20 are passed through unchanged.
                    // Each emitted result carries its item and a delay.
                    SimpleMeasurer.startBatchTestFlow(measureItems, type, 20)
                        .onCompletion { cause ->
                            // A cancelled batch was already finished by cancel(), and a newer
                            // batch may hold the flag by now; otherwise the flag is released here.
                            if (cause is CancellationException) return@onCompletion
                            // count is set to the number of requested uids, not the number of
                            // states. For example, 5 uids with 3 matching nodes gives count 5.
                            isMeasuring.set(false)
                            outState.update { old ->
                                old.copy(count = uids.size, isMeasuring = false)
                            }
                        }
                        .collect { item ->
                            outState.update { old ->
                                val updatedStates = old.states.map { state ->
                                    if (state.uid == item.item.uid) {
                                        // Every entry with this uid is replaced, so duplicate uids
                                        // across configs all receive the same delay.
                                        JCMeasureState(item.item.uid, item.delay)
                                    } else {
                                        state
                                    }
                                }
                                // Recounted from the whole list on each result, so results
                                // arriving in any order give the same total.
                                val measuredCount = updatedStates.count { !it.isMeasuring }
                                old.copy(count = measuredCount, states = updatedStates)
                            }
                        }
                }
            }
        }
    }

    /**
     * 立即中断测速批次并把进行中的条目超时化。
     */
    fun cancel(reason: String = "ui-cancel") {
        // Nothing runs when no batch is active, so a second call after completion changes nothing.
        if (!isMeasuring.get()) return
        // Cancelling the local job makes onCompletion skip its own flag release and state update.
        // For a REAL batch this is either null or an older job.
        localBatch?.cancel()
        // Sent for local batches as well as REAL ones.
        bridgeManager.send(JCMeasureCancelAction::class.java, meta = JCMeasureCancelAction(reason))
        // Finishes the state here without waiting for the service. Entries still pending get their
        // stored value or the timeout value.
        onBatchDone(JCMeasureBatchDone(canceled = true))
    }

    /**
     * 接收到一个独立的测速结果数据。
     */
    private fun onProgress(progress: JCMeasureProgress) {
        // Stored even when no flow exists, so onBatchDone can later backfill from it.
        MeasureResultStorage.put(progress.uid, progress.delay)
        // Null only before the first call to measures.
        val flow = this@JCProxyMeasureManager.measureState ?: return
        flow.update { old ->
            val updatedStates = old.states.map { state ->
                if (state.uid == progress.uid) JCMeasureState(progress.uid, progress.delay) else state
            }
            val measuredCount = updatedStates.count { !it.isMeasuring }
            old.copy(count = measuredCount, states = updatedStates)
        }
    }

    /**
     * 测速已全部完成。
     */
    private fun onBatchDone(done: JCMeasureBatchDone) {
        // Cleared before the flow check so that a missing flow cannot leave later batches blocked.
        isMeasuring.set(false)
        val flow = this@JCProxyMeasureManager.measureState ?: return
        flow.update { old ->
            // 仍在测速中的条目回填已存结果，没有则记为 -2
            val updatedStates = old.states.map { state ->
                if (state.isMeasuring) {
                    // Storage is keyed by uid, so a value from an earlier batch may be used here.
                    val stored = MeasureResultStorage.get(state.uid)
                    // Uses SimpleMeasurer's timeout value when nothing was ever stored for this
                    // uid.
                    val value = stored ?: SimpleMeasurer.TIME_OUT_VALUE
                    JCMeasureState(state.uid, value)
                } else state
            }
            // After the backfill, no entry that was pending stays pending, so this normally equals
            // the list size.
            val measuredCount = updatedStates.count { !it.isMeasuring }
            old.copy(count = measuredCount, isMeasuring = false, states = updatedStates)
        }
    }

    // region 节点处理
    // 构建测量项目
    private fun buildMeasureItems(
        cids: List<String>, uids: List<String>,
    ): List<MeasureItem> {
        // 先把待测节点映射处理
        val nodes = this@JCProxyMeasureManager.getNodes(cids, uids)
        // 然后转换为测量单元
        return nodes.map { node -> this@JCProxyMeasureManager.mapToMeasureItem(node) }
    }

    // 获取符合条件的节点列表
    private fun getNodes(cids: List<String>, uuids: List<String>) =
        JCConfigManager.configState.value.configs
            .filter { config -> cids.contains(config.id) }
            .flatMap { config ->
                config.nodes.filter { node ->
                    uuids.contains(node.uid)
                }
            }

    // 映射到测量单元
    private fun mapToMeasureItem(node: JCConfigNode): MeasureItem {
        // This when expression only handles Clash and Xray, and it must return a triple of values.
        val platform = node.platform
        val (name, host, port) = when (platform) {
            JCSubscribePlatform.Clash -> {
                // Assumes platformNode matches the platform. A mismatch throws ClassCastException
                // and aborts the whole batch launch.
                val clashNode = node.platformNode as JCClashNode
                Triple(clashNode.name, clashNode.server, clashNode.port)
            }
            JCSubscribePlatform.Xray -> {
                val xrayNode = node.platformNode as JCXrayNode
                // For Xray nodes the host comes from address, whereas for Clash nodes it comes
                // from server.
                Triple(xrayNode.name, xrayNode.address, xrayNode.port)
            }
        }
        // Returns a Result, so parse failures are handled here rather than thrown.
        val parsed = OriginProxyConfiguration.parseOutboundJson(node.platform, node.origin)
        // A failed parse is logged and becomes an empty string. That empty value is what the blank
        // count in measures reports.
        val rawOutbound = parsed.getOrElse { e ->
            MeasureDebugLog.w(
                "parseOutbound FAIL uid=${node.uid} platform=${node.platform} originLen=${node.origin.length} err=${e.message}",
                e,
            )
            ""
        }
        // The DNS pin is applied only to JSON that parsed and is non-blank. Otherwise the empty
        // string passes through as it is.
        val outbound = if (parsed.isSuccess && rawOutbound.isNotBlank()) {
            OriginProxyOutboundDnsFix.pinOutboundJsonString(rawOutbound)
        } else {
            rawOutbound
        }
        // Failures were already logged above, so only successful parses are summarized.
        if (parsed.isSuccess) {
            val summary = MeasureDebugLog.summarizeOutbound(outbound)
            MeasureDebugLog.d("parseOutbound OK uid=${node.uid} name=\"$name\" ${MeasureDebugLog.formatSummary(summary)}")
            // Adds a second transport log line for vless, or for h2, http, xhttp and splithttp
            // networks.
            if (summary.protocol == "vless" || summary.network in listOf("h2", "http", "xhttp", "splithttp") ) {
                MeasureDebugLog.i(
                    "parseOutbound transport uid=${node.uid} protocol=${summary.protocol} " +
                        "network=${summary.network} security=${summary.security} flow=${summary.flow}",
                )
            }
        }
        // name, host and port come from the platform node, while uid and outbound come from the
        // config node.
        return MeasureItem(
            name = name,
            uid = node.uid,
            address = host,
            port = port,
            outboundJson = outbound,
        )
    }
    // endregion
}
