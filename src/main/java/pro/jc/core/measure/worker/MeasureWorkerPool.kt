/*
 * Spreads measurement batches over a fixed number of slots, creating each slot's MeasureWorker
 * lazily on the first batch call for that index. Any failure other than cancellation becomes a
 * timeout result for every item. All workers share one semaphore, which caps probes running in
 * parallel across the whole pool.
 */
package pro.jc.core.measure.worker

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import pro.jc.core.log.JCLog
import pro.jc.core.measure.MeasureTuning
import pro.jc.core.measure.SimpleMeasurer
import pro.jc.core.measure.model.MeasureItem
import pro.jc.core.measure.model.MeasureItemResult

/**
 * 测速 Worker 池
 *
 * 按 [MeasureTuning] 配置参数；共 [concurrency] 个槽位，各槽位的 worker 在首次使用时实例化。
 */
class MeasureWorkerPool(
    private val context: Context,
    val tuning: MeasureTuning = MeasureTuning.forDevice()
) {

    companion object {
        private const val TAG = "MeasureWorkerPool"
        const val DEFAULT_BATCH_SIZE = 3
        const val DEFAULT_CONCURRENCY = 2
        private const val STAGGER_INTERVAL_MS = 25L
        const val SOCKS_PORT_BASE = 11000
    }

    val concurrency: Int = tuning.concurrency
    val batchSize: Int = tuning.batchSize
    val maxParallelProbes: Int = tuning.maxParallelProbes

    /** 池内所有 worker 共享的全局探针并发预算 */
    private val globalProbeSemaphore = Semaphore(tuning.globalMaxParallelProbes.coerceAtLeast(1))

    /**
     * Slot i holds null until obtain creates its worker, and again after close.
     */
    private val workers = arrayOfNulls<MeasureWorker>(concurrency)
    private val staggerMutex = Mutex()

    private suspend fun obtain(index: Int): MeasureWorker {
        // Fast path without the lock. The second check under staggerMutex stops two callers for
        // the same slot from both creating a worker.
        workers[index]?.let { return it }
        staggerMutex.withLock {
            workers[index]?.let { return it }
            val appCtx = context.applicationContext
            // Base ports are spaced batchSize apart, so with batchSize 3 slot 0 starts at 11000
            // and slot 1 at 11003.
            val basePort = SOCKS_PORT_BASE + index * batchSize
            val worker = MeasureWorker(
                context = appCtx,
                basePort = basePort,
                batchSize = batchSize,
                tuning = tuning,
                maxParallelProbes = maxParallelProbes,
                globalProbeSemaphore = globalProbeSemaphore
            )
            workers[index] = worker
            // 错开 worker 实例化
            delay(STAGGER_INTERVAL_MS)
            return worker
        }
    }

    suspend fun batch(
        index: Int,
        items: List<MeasureItem>,
        onResult: suspend (MeasureItemResult) -> Unit = {}
    ): List<MeasureItemResult> {
        require(index in 0 until concurrency) { "worker index out of range: $index" }
        if (items.isEmpty()) return emptyList()
        val worker = obtain(index)
        return try {
            worker.batch(items, onResult)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            JCLog.w(TAG, "batch error on worker[$index] size=${items.size}", e)
            // 整批失败时每个节点记为 -2
            items.map { item ->
                val failed = MeasureItemResult(item, SimpleMeasurer.TIME_OUT_VALUE)
                // Each fallback result still goes through onResult, so callers that stream results
                // see every item.
                onResult(failed)
                failed
            }
        }
    }

    fun close() {
        workers.forEachIndexed { idx, w ->
            runCatching { w?.close() }
                .onFailure { JCLog.w(TAG, "close worker[$idx] error", it) }
            // The slot is cleared even when close throws, so a later batch call builds a fresh
            // worker.
            workers[idx] = null
        }
    }
}
