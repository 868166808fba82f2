package pro.jc.core.measure

import android.content.Context
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import pro.jc.core.measure.model.MeasureItem
import pro.jc.core.measure.model.MeasureItemResult
import pro.jc.core.measure.worker.MeasureWorkerPool

/**
 * 对外统一入口——批量测速的调度器。
 *
 * 设计原则：
 * - **scope 无关**：不自持任何 scope，不出现 `CoroutineScope` 参数，调用方用自己的 scope 收集 Flow。
 *
 * 入口：[startBatchTestFlow]。可解析的节点按 [MeasureWorkerPool.batchSize] 切块后入队，
 * 由 [MeasureWorkerPool.concurrency] 个 IO worker 并行拉取，交给 [MeasureWorkerPool.batch] 测速。
 */
object JCProxyMeasureScheduler {

    /**
     * **统一入口：复用外部构造的 [pool] 做批量测速。**
     *
     * worker 池由调用方创建并管理生命周期，测速结束后由调用方 close。
     *
     * DNS 可达性的预筛在方法内部并发完成，
     * 不可解析的节点直接以 `-2` 结果发出。
     */
    fun startBatchTestFlow(
        items: List<MeasureItem>,
        pool: MeasureWorkerPool
    ): Flow<MeasureItemResult> = channelFlow {
        // 1. 并行 DNS 预筛
        val resolvableItems = preheatDns(items) { item ->
            MeasureDebugLog.w(
                "dnsFail uid=${item.uid} name=\"${item.name}\" address=${item.address} " +
                    "— 节点地址 DNS 不可解析，直接判超时（与 VLESS/H2 传输无关）"
            )
            // These -2 results are sent only after every lookup has finished, so they come before
            // any measured result.
            send(MeasureItemResult(item, -2L))   // -2: DNS 不可达
        }

        if (resolvableItems.isEmpty()) return@channelFlow

        // 2. 按 batchSize 切块，全部 batch 放入 channel 供 worker 拉取。
        val batches = resolvableItems.chunked(pool.batchSize)
        MeasureDebugLog.i(
            "scheduler begin total=${items.size} resolvable=${resolvableItems.size} " +
                "chunks=${batches.size} K=${pool.concurrency} batchSize=${pool.batchSize} " +
                "globalProbes=${pool.tuning.globalMaxParallelProbes}"
        )

        // Unlimited capacity means the producer never suspends; closing after the last send ends
        // each worker's loop once the queue is drained.
        val channel = Channel<List<MeasureItem>>(Channel.UNLIMITED)
        // producer：一次性塞入全部 batch
        launch { batches.forEach { channel.send(it) }; channel.close() }

        // consumers：K 个持续拉取 batch 并交给 pool 处理。
        repeat(pool.concurrency) { w ->
            launch(Dispatchers.IO) {
                for (batch in channel) {
                    try {
                        // Workers send concurrently, so results from different batches may
                        // interleave.
                        pool.batch(w, batch) { r -> send(r) }
                    } catch (e: Exception) {
                        MeasureDebugLog.e("scheduler worker[$w] batch error", e)
                        // The same -2 code as a DNS failure; a pool error fails only this batch,
                        // and the worker keeps pulling.
                        batch.forEach { send(MeasureItemResult(it, -2L)) }   // 池故障 → 整批标 -2
                    }
                }
            }
        }
    }

    /**
     * **便捷封装：内部自建并销毁一次性 worker 池。**
     *
     * 适用于 worker 池生命周期可以限定在这一次 Flow collect 期间的调用场景。
     * 收集完成、取消或出错时都会 close 该池。
     *
     * 如需跨多次调用复用 worker 池，请使用重载 [startBatchTestFlow] 由调用方自行管理 pool。
     */
    fun startBatchTestFlow(
        context: Context,
        items: List<MeasureItem>,
        tuning: MeasureTuning = MeasureTuning.forDevice()
    ): Flow<MeasureItemResult> = channelFlow {
        val pool = MeasureWorkerPool(context.applicationContext, tuning)
        try {
            startBatchTestFlow(items, pool).collect { send(it) }
        } finally {
            // Runs on completion, cancellation or error alike.
            pool.close()
        }
    }

    /**
     * 逐节点 DNS 预筛（并发）：对 [items] 在 IO 线程并行做 `InetAddress.getByName(host)`。
     * - DNS 可解析的节点返回列表（原顺序）；
     * - 不可解析的节点触发 [onUnresolvable] 回调，不参与后续测速。
     */
    private suspend inline fun preheatDns(
        items: List<MeasureItem>,
        crossinline onUnresolvable: suspend (MeasureItem) -> Unit
    ): List<MeasureItem> = coroutineScope {
        items.map { item ->
            async(Dispatchers.IO) {
                // Any exception from the lookup counts as unresolvable, so a bad address never
                // fails the whole flow; only the outcome is kept, not the resolved address.
                val ok = runCatching { InetAddress.getByName(item.address); true }.getOrElse { false }
                item to ok
            }
        }.awaitAll().mapNotNull { (item, ok) ->
            if (ok) item else { onUnresolvable(item); null }
        }
    }
}
