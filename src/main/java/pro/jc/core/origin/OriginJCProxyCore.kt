/*
 * Runs the built-in proxy core as one object that talks to JCProxyOriginService through a bridge
 * client and publishes four StateFlows. Construction routes bridge messages into the connect state
 * and hands that state to CoreStatsManager, which supplies the core stats. In processes other than
 * "native" or "measure", initialize should run first: it extracts geo assets, listens for VPN
 * service state, and starts the bridge and measure managers. start prepares the node config, then
 * starts and binds the service and marks the state Connecting. A failed preparation or any thrown
 * error marks it DisConnect with the reason.
 */
package pro.jc.core.origin

import android.content.Context
import android.content.Intent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import pro.jc.core.JCProxyCore
import pro.jc.core.JCProxyCorePlatform
import pro.jc.core.bridge.JCProxyBridge
import pro.jc.core.config.IJCConfigManager
import pro.jc.core.log.JCLog
import pro.jc.core.measure.JCProxyMeasureManager
import pro.jc.core.measure.MeasureType
import pro.jc.core.origin.configuration.OriginProxyConfiguration
import pro.jc.core.origin.manager.CoreStatsManager
import pro.jc.core.origin.manager.GeoManager
import pro.jc.core.origin.service.JCProxyOriginService
import pro.jc.core.proxy.action.JCProxyStartAction
import pro.jc.core.proxy.action.JCProxyStopAction
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.proxy.model.state.JCRoutingState
import pro.jc.core.proxy.model.state.VPNServiceState
import pro.jc.core.proxy.route.JCRoutingMode
import pro.jc.core.utils.ProcessUtils

/**
 * 内置代理服务核心
 */
internal object OriginJCProxyCore : JCProxyCore, CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * 应用 IPC 通信
     */
    private val bridgeManager by lazy {
        // Created on first use, which is the init block below, so the client exists before any
        // other member of this object runs.
        JCProxyBridge.client(JCProxyOriginService::class.java)
    }

    //连接状态
    private val _connectState = MutableStateFlow(JCConnectState())
    //核心状态
    private val _coreState = MutableStateFlow(JCCoreStats())
    //测速状态
    private val _measureState = MutableStateFlow(JCMeasuresState())
    //路由状态
    private val _routingState = MutableStateFlow(JCRoutingState())

    override val connectState: StateFlow<JCConnectState>
    override val coreState: StateFlow<JCCoreStats>
    override val measuresState: StateFlow<JCMeasuresState>
    override val routingState: StateFlow<JCRoutingState>

    override val platform: JCProxyCorePlatform = JCProxyCorePlatform.Origin

    /**
     * Only this object writes the mutable flows. The public properties are assigned read-only
     * StateFlow views of them, so callers cannot set values but still see each value posted by the
     * bridge listener and by CoreStatsManager.
     */
    init {
        //监听本地服务连接状态
        bridgeManager.listener(JCConnectState::class.java) {
            _connectState.value = it
        }
        CoreStatsManager.withConnectState(_connectState) {
            _coreState.value = it
        }
        connectState = _connectState
        coreState = _coreState
        measuresState = _measureState
        routingState = _routingState
    }

    override fun initialize(context: Context) {
        // Skipped when ProcessUtils reports the current process as "native" or "measure", so asset
        // extraction, the VPN state listener, the bridge and the measure manager are set up only
        // in other processes.
        if (
            !ProcessUtils.isProcess(context, "native") &&
            !ProcessUtils.isProcess(context, "measure")
        ) {
            //提取 geo 静态资源文件
            GeoManager.extractAssetsIfNeeded(context)
            //监听本地 VPN 服务状态
            bridgeManager.listener(VPNServiceState::class.java) {
                JCLog.d("OriginVPN", "VPNServiceState $it")
                if (it.started) {
                    //服务已经启动，需要重新绑定
                    bridgeManager.bridge.bind(context)
                }
            }
            bridgeManager.initialize(context)
            JCProxyMeasureManager.initialize(context)
        }
    }

    override fun configManager(): IJCConfigManager {
        return super.configManager()
    }

    /**
     * The connect state is set only after startProxyService returns. If prepare returns false, the
     * service is never started. Any Throwable from preparing or starting ends in DisConnect
     * carrying the exception message.
     */
    override fun start(context: Context, action: JCProxyStartAction) {
        try {
            val prepared = OriginProxyConfiguration.prepare(
                action.cid, action.uid
            )
            if (prepared) {
                //配置准备成功
                startProxyService(context, action)
                updateConnecting(action.cid, action.uid)
            } else {
                updateDisConnect(action.cid, action.uid, "cid or uid not available")
            }
        } catch (e: Throwable) {
            updateDisConnect(action.cid, action.uid, "${e.message}")
        }
    }

    /**
     * 启动原始服务
     */
    private fun startProxyService(context: Context, action: JCProxyStartAction) {
        // Before the bridge starts and binds the service, the lambda fills the intent with
        // ACTION_START and the cid and uid extras.
        bridgeManager.bridge.startAndBind(context) { intent: Intent ->
            intent.action = JCProxyStartAction.ACTION_START
            intent.putExtra(JCProxyStartAction.EXTRA_CID, action.cid)
            intent.putExtra(JCProxyStartAction.EXTRA_UID, action.uid)
        }
    }

    private fun updateConnecting(cid: String, uid: String) {
        // Atomic read-modify-write. Fields not listed keep their values, and failedMessage is cleared.
        _connectState.update {
            it.copy(
                ConnectState.Connecting,
                cid = cid,
                uid = uid,
                failedMessage = ""
            )
        }
    }

    /**
     * Mirrors updateConnecting but sets DisConnect and stores msg as failedMessage. For example,
     * when prepare returns false, msg is "cid or uid not available". The default empty message
     * clears any earlier reason.
     */
    private fun updateDisConnect(cid: String, uid: String, msg: String = "") {
        _connectState.update {
            it.copy(
                ConnectState.DisConnect,
                cid = cid,
                uid = uid,
                failedMessage = msg
            )
        }
    }

    override fun stop(context: Context) {
        bridgeManager.send(JCProxyStopAction::class.java, JCProxyStopAction("", ""))
    }

    override fun coreStats(enable: Boolean) {
        CoreStatsManager.enable(enable)
    }

    override fun measures(cids: List<String>, uids: List<String>) {
        // True only for Connected. Connecting and DisConnect both pass false to the measure
        // manager, which also receives _measureState.
        val vpnReady = _connectState.value.state == ConnectState.Connected
        //测速
        JCProxyMeasureManager.measures(
            cids, uids, MeasureType.REAL,
            _measureState, vpnReady
        )
    }

    override fun routingModel(mode: JCRoutingMode) {
        // Changes only mode and keeps the other routing fields. Nothing else in this object reads
        // the routing state.
        _routingState.update {
            it.copy(mode = mode)
        }
    }
}
