/*
 * Polls a local gRPC stats endpoint once a second while a proxy connection is up and reporting is
 * enabled, and passes system and traffic figures to a callback. withConnectState combines the
 * connection state with the enable flag. Each emission that is Connected and enabled cancels any
 * running poll job and starts a new one. The loop runs while startGetLoop stays true, then closes
 * and drops the shared channel so the next start creates a fresh one. Any non-Connected state
 * clears the flag and emits empty stats.
 */
package pro.jc.core.origin.manager

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import pro.jc.core.log.JCLog
import pro.jc.core.origin.storage.OriginProxyStorage
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.SysState
import pro.jc.core.proxy.model.state.TrafficState

object CoreStatsManager: CoroutineScope by CoroutineScope(Dispatchers.IO){

    private var coreStatsChannel: CoreStatsChannel? = null
    private var pollJob: Job? = null
    /**
     * Stop signal that the poll loop reads on every tick; it is cleared on disconnect or disable.
     */
    private val startGetLoop = AtomicReference(false)
    private val _enableState = MutableStateFlow(false)

    fun enable(enable: Boolean){
        _enableState.value = enable
    }

    fun withConnectState(connectFlow: StateFlow<JCConnectState>, onState: (JCCoreStats)-> Unit) {
        combine(connectFlow.map {
            it.state
        }, _enableState) {
            state, enable ->
            if (state == ConnectState.Connected) {
                startGetLoop.set(enable)
                if (enable) {
                    // Waits for the previous loop to finish, so two loops never poll together; a
                    // cancelled loop leaves coreStatsChannel open, so the new loop reuses it.
                    pollJob?.cancelAndJoin()
                    pollJob = loopGetCoreStats { stats ->
                        if (state == ConnectState.Connected) {
                            onState(stats)
                        } else {
                            onState(JCCoreStats())
                        }
                    }
                }
            } else {
                // The running loop sees false on its next tick, then closes the channel and exits.
                startGetLoop.set(false)
                onState(JCCoreStats())
            }
        }.launchIn(this)
    }

    private fun loopGetCoreStats(onState: (JCCoreStats)-> Unit) = launch{
        try {
            JCLog.d("OriginVPN", "loopGetCoreStats ${OriginProxyStorage.apiPort}")
            // The channel is created lazily with the port read at that moment and is reused until
            // a loop closes it.
            if (coreStatsChannel == null){
                coreStatsChannel = CoreStatsChannel.create("127.0.0.1", OriginProxyStorage.apiPort)
            }
            // Waits up to 5000 ms; if the channel is not ready, the job ends without polling and
            // the channel stays open.
            val isGrpcReady = coreStatsChannel?.awaitReady(5000)
            if (isGrpcReady == true) {
                while (true) {
                    if (startGetLoop.get()) {
                        coreStatsChannel?.let {
                            getCoreStats(it, onState)
                        }
                    } else {
                        coreStatsChannel?.close()
                        coreStatsChannel = null
                        break
                    }
                    // One poll per second; the delay is also where cancellation can stop the loop.
                    delay(1 * 1000)
                }
            } else {
                JCLog.d("OriginVPN", "gRPC not ready")
            }
        }catch (e: Throwable){
            JCLog.d("OriginVPN", "loopGetCoreStats error $e")
        }
    }

    private suspend fun getCoreStats(
        coreStatsChannel: CoreStatsChannel,
        onState: (JCCoreStats)-> Unit
    ){
        val sys = coreStatsChannel.getSystemStats()
        val traffic = coreStatsChannel.getTraffic()
        // Skips the callback when nothing was fetched; if only one side is present, its missing
        // fields become zero, e.g. a null traffic gives uplink 0 and downlink 0.
        if (sys == null && traffic == null) {
            return
        }
        onState(JCCoreStats(
            trafficState = TrafficState(
                uplink = traffic?.uplink ?: 0L,
                downlink = traffic?.downlink ?: 0L,
            ),
            sysState =  SysState(
                numGoroutine = sys?.numGoroutine ?: 0,
                numGC = sys?.numGC ?: 0,
                alloc = sys?.alloc ?: 0L,
                totalAlloc = sys?.totalAlloc ?: 0L,
                sys = sys?.sys ?: 0L,
                mallocs = sys?.mallocs ?: 0L,
                frees = sys?.frees ?: 0L,
                liveObjects = sys?.liveObjects ?: 0L,
                pauseTotalNs = sys?.pauseTotalNs ?: 0L,
                uptime = sys?.uptime ?: 0,
            )
        ))
    }
}
