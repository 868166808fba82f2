/*
 * Wraps the proxy core on an IO coroutine scope; initialize must run first, starting the core,
 * state collection, the saved routing mode and selection, then the restart and reconnect handlers.
 * The selected config, node and node type live in ProxyAppConfig, and setAppProxyState changes
 * them and restarts a connected proxy when the selection changed.
 */
package pro.jc.proxy

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pro.jc.core.JCProxyCore
import pro.jc.core.JCProxyCorePlatform
import pro.jc.core.config.IJCConfigManager
import pro.jc.core.config.model.JCConfig
import pro.jc.core.proxy.action.JCProxyStartAction
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.route.JCRoutingMode
import pro.jc.core.subscribe.JCProxySubscribeManager
import pro.jc.core.subscribe.JCSubscribePlatform

class ProxyManager(private val context: Context) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val proxyCore by lazy { JCProxyCore.get(JCProxyCorePlatform.NG) }

    private val configManager: IJCConfigManager by lazy { proxyCore.configManager() }

    private val stateManager by lazy { ProxyStateManager(proxyCore) }
    /**
     * Read at construction, so stateManager and proxyCore are created here, before initialize
     * calls proxyCore.initialize.
     */
    val uiState: StateFlow<ProxyUiState> = stateManager.uiState

    private val switchRestartHandler by lazy { SwitchRestartHandler(this, false) }
    private val reConnectHandler by lazy { ReConnectHandler(this) }

    fun initialize() = launch {
        proxyCore.initialize(context)
        // 获取代理核心运行状态
        proxyCore.coreStats(true)
        // 收集代理状态
        stateManager.collectState()
        // 初始化应用代理操作
        initAppProxy()
        // 重启处理器初始化
        switchRestartHandler.initialize()
        // 断线重连处理器初始化
        reConnectHandler.initialize()
    }

    /**
     * Called from initialize after collectState; each emitted state writes its routing mode to
     * ProxyAppConfig, so later mode changes are saved too.
     */
    private fun initAppProxy() {
        // 恢复路由模式
        proxyCore.routingModel(ProxyAppConfig.getRouteMode())
        // 设置激活配置的状态
        this.setAppProxyState(ProxyAppConfig.activeConfigId, ProxyAppConfig.activeNodeId, ProxyAppConfig.activeNodeType)
        // 在路由模式改变时缓存
        stateManager.uiState
            .onEach { ProxyAppConfig.setRouteMode(it.routingState.mode) }
            .launchIn(this)
    }

    fun start() {
        // Clears the user-stop flag that stop sets, so the reconnect handler no longer sees a user
        // stop.
        reConnectHandler.isUserClickStop(false)
        val appProxyUiState = uiState.value.appProxyUiState
        proxyCore.start(context, JCProxyStartAction(
            appProxyUiState.cid,
            appProxyUiState.uid
        ))
    }

    fun stop() {
        reConnectHandler.isUserClickStop(true)
        proxyCore.stop(context)
    }

    fun getSubscribeManager(platform: JCSubscribePlatform): JCProxySubscribeManager {
        return JCProxySubscribeManager(platform)
    }

    /**
     * Null arguments leave a value unchanged. Example: active config a with node n1 while
     * connected; calling with cid b clears node and type to empty, changeCid is true and start
     * runs; calling with only uid n1 changes nothing and returns without restarting.
     */
    fun setAppProxyState(cid: String? = null, uid: String? = null, nodeType: String? = null) {
        // 获取未变更前的节点数据
        val lastCid = ProxyAppConfig.activeConfigId
        val lastUid = ProxyAppConfig.activeNodeId

        // A different config resets node id and type to empty; a uid or nodeType passed in the
        // same call is applied afterwards.
        if (cid != null && cid != ProxyAppConfig.activeConfigId) {
            ProxyAppConfig.activeConfigId = cid
            ProxyAppConfig.activeNodeId = ""
            ProxyAppConfig.activeNodeType = ""
        }
        if (uid != null) ProxyAppConfig.activeNodeId = uid
        if (nodeType != null) ProxyAppConfig.activeNodeType = nodeType
        stateManager.refreshState()

        // 着色器节点改变
        val changeUid = uid != null && uid != lastUid
        // 着色器配置改变
        val changeCid = cid != null && cid != lastCid
        // 如果当前已经连接且着色器节点或ID发生改变，则需要重新启动连接
        // 当前未应用连接，仅设置着色器
        if (uiState.value.connectState.state != ConnectState.Connected) return
        if (!changeUid && !changeCid) return
        // 配置或节点变更后需要重启代理
        start()
    }

    fun addConfig(config: JCConfig) {
        configManager.addConfig(config)
    }

    fun getConfig(cid: String): JCConfig? {
        return configManager.getConfig(cid)
    }

    fun deleteConfig(cid: String) {
        configManager.deleteConfig(cid)
    }

    fun measureWithConfig(vararg cids: String) {
        val uids = mutableListOf<String>()
        // Gathers the node uids of each config whose id is in cids; ids with no matching config
        // add no uids but are still passed on.
        configManager.configState.value.configs
            .filter { cids.contains(it.id) }
            .forEach { uids.addAll(it.nodes.map { it.uid }) }
        proxyCore.measures(cids.toList(), uids)
    }

    fun routingMode(mode: JCRoutingMode) {
        proxyCore.routingModel(mode)
    }

}
