/*
 * Turns a connection-state flow plus an on/off switch into snapshots of traffic and uptime, about
 * one per second. withConnectState pairs each connection state with the enabled flag. While the
 * state is Connected and the flag is on, it records the start time, registers a statistics
 * callback and starts at most one polling coroutine. The callback writes the upload and download
 * figures into latestTraffic, which the loop reads on each tick. Any other pair stops the loop,
 * resets the shared state and sends an empty snapshot, and nothing is sent until withConnectState
 * has been called.
 */
package pro.jc.core.ng

import com.wellanex.xvpn.vpn.VPNManager
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pro.jc.core.log.JCLog
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.SysState
import pro.jc.core.proxy.model.state.TrafficState

object NgCoreStatsManager : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val enabled = MutableStateFlow(false)
    fun enable(value: Boolean) {
        enabled.value = value
    }

    private val polling = AtomicBoolean(false)
    private val connectedAtMs = AtomicLong(0L)
    private val latestTraffic = AtomicReference(TrafficState())
    private var pollJob: Job? = null

    fun withConnectState(
        connectFlow: StateFlow<JCConnectState>,
        onState: (JCCoreStats) -> Unit
    ) {
        connectFlow
            .map { it.state }
            .combine(enabled) { state, enabled -> state to enabled }
            .onEach { (state, enabled) ->
                if (state == ConnectState.Connected && enabled) {
                    // Later emissions that are still Connected keep the first start time, so
                    // uptime is not restarted while the connection lasts.
                    if (connectedAtMs.get() == 0L) {
                        connectedAtMs.set(System.currentTimeMillis())
                    }
                    // The callback is registered again on every Connected-and-enabled emission,
                    // not only when a loop starts.
                    registerStatisticsCallback()
                    // compareAndSet lets only one emission start a loop when several Connected
                    // emissions arrive in a row.
                    if (polling.compareAndSet(false, true)) {
                        pollJob = loopStats(onState)
                    }
                } else {
                    // Clearing polling and cancelling the loop stop a running loop at once. An
                    // empty JCCoreStats is then pushed so listeners see zeroed stats.
                    polling.set(false)
                    pollJob?.cancel()
                    connectedAtMs.set(0L)
                    // This reset means the next connection's snapshots show zero traffic until the
                    // callback reports new figures.
                    latestTraffic.set(TrafficState())
                    onState(JCCoreStats())
                }
            }
            .launchIn(this)
    }

    private fun registerStatisticsCallback() {
        VPNManager.sharedManager().setOnVPNStatisticsCallback("") { download, upload, _, _ ->
            latestTraffic.set(TrafficState(upload, download))
        }
    }

    /**
     * Uptime is whole seconds since connectedAtMs: a start of 10_000 and a current time of 75_500
     * give 65_500 / 1000 = 65, and a start of 0 gives 0.
     */
    private fun loopStats(onState: (JCCoreStats) -> Unit): Job = launch {
        try {
            // This runs about once per second while both flags hold. Any exception ends the loop,
            // and finally clears polling (unless cancelled) so a later Connected emission can
            // start a new one.
            while (enabled.value && polling.get()) {
                // Traffic reaches the loop through the callback that writes latestTraffic, not
                // through this call's return value.
                VPNManager.sharedManager().getStatistics("")
                val stats = JCCoreStats(
                    trafficState = latestTraffic.get()!!,
                    sysState = SysState(
                        uptime = connectedAtMs.get().takeIf { it > 0 }
                            ?.let {
                                ((System.currentTimeMillis() - it) / 1000L)
                                    .toInt()
                                    .coerceAtLeast(0)
                            }
                            ?: 0
                    )
                )
                onState(stats)
                delay(1000)
            }
        } catch (e: Throwable) {
            JCLog.d("NgVPN", "loopStats error $e")
        } finally {
            if (isActive) polling.set(false)
        }
    }

}
