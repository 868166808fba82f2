/*
 * Adapts the VPNManager tunnel library to the JCProxyCore interface and exposes connection, stats,
 * measurement and routing state as StateFlows. initialize registers one status callback per
 * process, and that callback drives _connectState. start resolves a node URL through
 * NgProxyConfiguration and applies the stored routing mode. It then either swaps the URL on a live
 * tunnel or starts a fresh one. start, stop and the URL-swap helper share currentTunnelUrl, so a
 * repeated start for the node already running does not restart the tunnel. Stats and measurement
 * work go to NgCoreStatsManager and NgProxyMeasureManager, which write into this object's flows.
 */
package pro.jc.core.ng

import android.content.Context
import com.wellanex.xvpn.vpn.Callback
import com.wellanex.xvpn.vpn.VPNManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pro.jc.core.JCProxyCore
import pro.jc.core.JCProxyCorePlatform
import pro.jc.core.log.JCLog
import pro.jc.core.proxy.action.JCProxyStartAction
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.proxy.model.state.JCRoutingState
import pro.jc.core.proxy.route.JCRoutingMode
import pro.jc.core.utils.ProcessUtils

object NgJCProxyCore : JCProxyCore, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Ensures the callback and context are registered at most once, even with repeated or
     * concurrent initialize calls.
     */
    private val initialized = AtomicBoolean(false)
    private val _connectState = MutableStateFlow(JCConnectState())
    private val _coreState = MutableStateFlow(JCCoreStats())
    private val _measureState = MutableStateFlow(JCMeasuresState())
    private val _routingState = MutableStateFlow(JCRoutingState())

    // 当前已通过 VPN 框架传入的节点 URL，用于在 NgVPN 层面判断是否需要切换
    private var currentTunnelUrl: String? = null

    override val platform: JCProxyCorePlatform = JCProxyCorePlatform.NG
    override val connectState: StateFlow<JCConnectState> = _connectState
    override val coreState: StateFlow<JCCoreStats> = _coreState
    override val measuresState: StateFlow<JCMeasuresState> = _measureState
    override val routingState: StateFlow<JCRoutingState> = _routingState

    init {
        // Runs once, when the object is first accessed; every stats value handed to the lambda
        // replaces _coreState.
        NgCoreStatsManager.withConnectState(_connectState) { stats ->
            _coreState.value = stats
        }
    }

    override fun initialize(context: Context) {
        // In the "measure" and "xVPNService" processes nothing is registered with VPNManager.
        if (ProcessUtils.isProcess(context, "measure") || ProcessUtils.isProcess(context, "xVPNService")) {
            return
        }
        // Only the caller that flips false to true continues; every later call returns here.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        VPNManager.setDebug(false)
        VPNManager.sharedManager().apply {
            // The callback is set first: the context starts a status check whose answer it gets.
            setVPNConectionStatusCallback(object : Callback {
                override fun connectionStatusDidChange(status: Int) {
                    JCLog.d("NgVPN", "connectionStatusDidChange: $status")
                    val value = _connectState.value
                    // A disconnect keeps the current failedMessage, so an error written by
                    // updateDisconnected survives the library's own disconnect report; any other
                    // status clears it.
                    _connectState.value = value.copy(
                        state = status.mapConnectState(),
                        failedMessage = if (status == Callback.K_Disconnected) {
                            value.failedMessage
                        } else {
                            ""
                        }
                    )
                }

                override fun onPingResponse(code: Int, message: String?) {
                    JCLog.d("NgVPN", "onPingResponse: $code $message")
                }
            })
            setApplicationContext(context.applicationContext)
        }
    }

    override fun start(context: Context, action: JCProxyStartAction) {
        try {
            val nodeUrl = NgProxyConfiguration.resolveNodeUrl(action.cid, action.uid)
            // A missing config, a missing node or a blank origin all end in DisConnect with this
            // message, and the tunnel is not touched.
            if (nodeUrl.isNullOrBlank()) {
                updateDisconnected(action.cid, action.uid, "node url not available")
                return
            }
            // The mode is pushed here because routingModel only forwards changes to VPNManager
            // while connected.
            applyRoutingMode(_routingState.value.mode)

            val vpn = VPNManager.sharedManager()
            val currentStatus = vpn.getCurrentStatus()

            // When connected, an in-place switch is tried first; if it fails the tunnel is stopped
            // and currentTunnelUrl cleared, so the fresh start below does not see a stale URL.
            if (currentStatus == Callback.K_Connected) {
                if (tryChangeUrlWhileConnected(vpn, action, nodeUrl)) {
                    return
                }
                vpn.stopTunnel()
                currentTunnelUrl = null
            }

            // Connecting is published before startTunnel, and the status callback moves it on from
            // there.
            _connectState.update {
                it.copy(state = ConnectState.Connecting, cid = action.cid, uid = action.uid, failedMessage = "")
            }
            if (vpn.startTunnel(nodeUrl)) {
                currentTunnelUrl = nodeUrl
            } else {
                updateDisconnected(action.cid, action.uid, "start tunnel failed")
            }
        } catch (throwable: Throwable) {
            // Any exception, including one from resolving the node, becomes DisConnect with the
            // exception message or "start failed".
            updateDisconnected(action.cid, action.uid, throwable.message ?: "start failed")
        }
    }

    override fun stop(context: Context) {
        VPNManager.sharedManager().stopTunnel()
        // Cleared so that the next start with the same node opens a new tunnel instead of being
        // treated as already running.
        currentTunnelUrl = null
        _connectState.update {
            it.copy(state = ConnectState.DisConnect, failedMessage = "")
        }
    }

    /**
     * 已连接时优先走 changeURL
     */
    private fun tryChangeUrlWhileConnected(
        vpn: VPNManager,
        action: JCProxyStartAction,
        nodeUrl: String
    ): Boolean {
        if (vpn.getCurrentStatus() != Callback.K_Connected) {
            return false
        }
        // The node is already running, so only cid and uid are refreshed, the state is left as it
        // is, and start does nothing more.
        if (nodeUrl == currentTunnelUrl) {
            _connectState.update {
                it.copy(
                    cid = action.cid,
                    uid = action.uid,
                    failedMessage = ""
                )
            }
            return true
        }
        // On success Connected is published at once without waiting for the callback; on false the
        // caller stops and restarts the tunnel.
        if (vpn.changeURL(nodeUrl)) {
            currentTunnelUrl = nodeUrl
            _connectState.update {
                it.copy(
                    state = ConnectState.Connected,
                    cid = action.cid,
                    uid = action.uid,
                    failedMessage = ""
                )
            }
            JCLog.d("NgVPN", "changeURL success: ${action.uid}")
            return true
        }
        return false
    }

    override fun coreStats(enable: Boolean) {
        NgCoreStatsManager.enable(enable)
    }

    override fun measures(cids: List<String>, uids: List<String>) {
        // Uses the last published state, so Connecting counts as not connected.
        val connected = _connectState.value.state == ConnectState.Connected
        NgProxyMeasureManager.measures(cids, uids, _measureState, connected)
    }

    override fun routingModel(mode: JCRoutingMode) {
        _routingState.update {
            it.copy(mode = mode)
        }
        // While not connected the mode is only stored; start applies it before the next tunnel.
        if (_connectState.value.state == ConnectState.Connected) {
            applyRoutingMode(mode)
        }
    }

    private fun applyRoutingMode(mode: JCRoutingMode) {
        // Only Global sends true; every other mode sends false.
        VPNManager.sharedManager().setGlobalMode(mode == JCRoutingMode.Global)
    }

    private fun updateDisconnected(cid: String, uid: String, message: String) {
        _connectState.update {
            it.copy(
                state = ConnectState.DisConnect,
                cid = cid,
                uid = uid,
                failedMessage = message
            )
        }
    }

    /**
     * Any status other than Connecting or Connected, including unknown codes, maps to DisConnect.
     */
    private fun Int.mapConnectState(): ConnectState {
        return when (this) {
            Callback.K_Connecting -> ConnectState.Connecting
            Callback.K_Connected -> ConnectState.Connected
            else -> ConnectState.DisConnect
        }
    }
}
