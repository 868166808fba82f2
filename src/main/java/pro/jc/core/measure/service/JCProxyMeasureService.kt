/*
 * Runs batches of proxy delay measurements in an Android service, driven by actions that arrive
 * over a remote bridge. onCreate initializes the bridge and registers the batch and cancel
 * handlers, and binding hands out the bridge's binder. A new batch replaces any running one. It
 * cancels the old job, closes the old worker pool, builds a pool from device tuning, binds the
 * network when needed and collects the scheduler's result flow on the IO scope. Each result goes
 * back as a progress message, and completion sends a done message. currentJob and activePool track
 * the single live batch.
 */
package pro.jc.core.measure.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import pro.jc.core.bridge.IJCProxyBridgeRemote
import pro.jc.core.bridge.JCProxyBridge
import pro.jc.core.bridge.JCProxyBridgeManager
import pro.jc.core.measure.JCProxyMeasureScheduler
import pro.jc.core.measure.MeasureDebugLog
import pro.jc.core.measure.MeasureNetworkGuard
import pro.jc.core.measure.MeasureTuning
import pro.jc.core.measure.action.JCMeasureBatchAction
import pro.jc.core.measure.action.JCMeasureBatchDone
import pro.jc.core.measure.action.JCMeasureCancelAction
import pro.jc.core.measure.action.JCMeasureProgress
import pro.jc.core.measure.worker.MeasureWorkerPool

public class JCProxyMeasureService : Service() {

    /**
     * SupervisorJob keeps one failed batch from cancelling the scope, so later batches can still
     * be launched until onDestroy cancels it.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val bridgeManager: JCProxyBridgeManager<IJCProxyBridgeRemote> by lazy {
        JCProxyBridge.remote()
    }

    private var currentJob: Job? = null
    private var activePool: MeasureWorkerPool? = null

    override fun onCreate() {
        super.onCreate()
        bridgeManager.initialize(this)
        bridgeManager.listener(JCMeasureBatchAction::class.java) { action ->
            onBatchAction(action)
        }
        bridgeManager.listener(JCMeasureCancelAction::class.java) { action ->
            onCancelAction(action)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        bridgeManager.bridge.onStarted(intent)
        // START_NOT_STICKY means the system does not recreate the service after killing it unless
        // new start intents are pending.
        return Service.START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        return bridgeManager.bridge.binder
    }

    private fun onBatchAction(action: JCMeasureBatchAction) {
        val tuning = MeasureTuning.forDevice(action.vpnConnected)
        MeasureDebugLog.i(
            ":measure batch begin count=${action.items.size} " +
                "vpn=${action.vpnConnected} K=${tuning.concurrency} " +
                "batchSize=${tuning.batchSize} globalProbes=${tuning.globalMaxParallelProbes} " +
                "readyTimeout=${tuning.readyTimeoutMs}ms samples=${tuning.measuredSampleCount}"
        )
        // Cancel only signals the old collector and does not wait for it, so its finally block
        // runs later, after activePool already points at the new pool.
        currentJob?.cancel()
        activePool?.close()
        val pool = MeasureWorkerPool(applicationContext, tuning)
        activePool = pool
        MeasureNetworkGuard.bindIfNeeded(applicationContext, action.vpnConnected)
        currentJob = scope.launch {
            var emitted = 0
            var canceled = false
            val startTime = System.currentTimeMillis()
            try {
                // onCompletion runs on normal end, cancellation and failure alike, so any non-null
                // error, a failure included, is reported as canceled. Emitted is the number of
                // progress messages sent so far.
                JCProxyMeasureScheduler.startBatchTestFlow(action.items, pool)
                    .onCompletion { error ->
                        canceled = error != null
                        bridgeManager.send(
                            JCMeasureBatchDone::class.java,
                            JCMeasureBatchDone(emitted, canceled)
                        )
                        MeasureDebugLog.i(
                            ":measure batch done emitted=$emitted canceled=$canceled " +
                                "totalTime=${System.currentTimeMillis() - startTime}ms"
                        )
                    }
                    .collect { result ->
                        emitted++
                        bridgeManager.send(
                            JCMeasureProgress::class.java,
                            JCMeasureProgress(result.item.uid, result.delay)
                        )
                    }
            } finally {
                // En kritik nokta: Network unbind ve havuzu kapatmalıyız.
                pool.close()
                // Identity check because a cancelled older batch runs this finally after a newer
                // batch has already installed its own pool and bound its network, which must stay.
                if (activePool === pool) {
                    activePool = null
                    MeasureNetworkGuard.unbind(applicationContext)
                }
            }
        }
    }

    private fun onCancelAction(action: JCMeasureCancelAction) {
        MeasureDebugLog.i(":measure cancel: ${action.reason}")
        // Only the job is cancelled here, and its finally block then closes the pool and unbinds
        // the network.
        currentJob?.cancel()
        currentJob = null
    }

    override fun onDestroy() {
        currentJob?.cancel()
        activePool?.close()
        activePool = null
        // Unbinds without the activePool identity check, because the service is going away and no
        // batch may keep the binding.
        MeasureNetworkGuard.unbind(applicationContext)
        scope.cancel()
        super.onDestroy()
    }
}
