/*
 * Combines the proxy engine's state, the user session, the fetched banners and the fetched app
 * settings into one HomeUiState, and turns power-button taps into one-shot effects for the screen
 * to carry out. A change in any of the four sources reruns mapProxyToHome through combine. The two
 * fetches write their MutableStateFlows only on gateway success, so a failed fetch keeps the
 * earlier value. Taps read proxyManager's current state synchronously, then stop the proxy, start
 * it, or return navigation or VPN consent to the caller.
 */
package com.ralvibex.app.ui.viewmodel

import android.content.Context
import android.net.VpnService

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvibex.app.model.AppSettingResponse
import com.ralvibex.app.model.UserInfoResponse
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.route.JCRoutingMode
import pro.jc.core.subscribe.model.JCXrayNode
import pro.jc.proxy.AppProxyManager
import pro.jc.proxy.ProxyManager
import pro.jc.proxy.ProxyUiState
import pro.jc.proxy.StartResult

/**
 * 首页 ViewModel：
 *
 * - 对外暴露 [uiState]，把 proxy 引擎的状态 / 用户订阅汇总后格式化为 UI 数据；
 * - 通过 [appSetting] 拉取后写入快捷链接文案；
 * - 接受用户动作（点击开关 / 启动前权限同意 / 切换线路模式 / 跳转节点列表），
 *   必要时返回一次性 [PowerTapEffect] 由 Screen 处理；
 * - **不**直接调 [android.content.Context.startActivity]，保持 UI 层无副作用。
 */
class HomeViewModel(
    private val proxyManager: ProxyManager,
    private val userRepository: UserRepository,
    private val remoteRepository: RemoteRepository,
    private val appProxyManager: AppProxyManager,
) : ViewModel() {

    /**
     * Written only by refreshBannerList, and empty until its first successful fetch.
     */
    private val banners = MutableStateFlow<List<HomeBannerUi>>(emptyList())
    /**
     * Null until a successful fetch. While it is null, quickLinks maps to null.
     */
    private val appSetting = MutableStateFlow<AppSettingResponse?>(null)

    /**
     * Each emission from any one source remaps the whole state, using the latest values of the
     * other three.
     */
    private val merged: Flow<HomeUiState> = combine(
        proxyManager.uiState,
        userRepository.sessionState,
        banners,
        appSetting,
    ) { proxy, session, bannerList, response ->
        mapProxyToHome(proxy, session.info, bannerList, response)
    }

    /**
     * The initial value is mapped from the sources' current values, so collectors get a real state
     * at once. WhileSubscribed(5_000) keeps the upstream alive for five seconds after the last
     * collector leaves.
     */
    val uiState: StateFlow<HomeUiState> = merged.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = mapProxyToHome(
            proxyManager.uiState.value,
            userRepository.sessionState.value.info,
            banners.value,
            appSetting.value,
        ),
    )

    /**
     * Both fetches run in viewModelScope, so they are cancelled when the ViewModel is cleared.
     */
    init {
        refreshBannerList()
        refreshAppSetting()
    }

    /** 拉取系统配置（官网 / 客服 / 应用下载链接）；若后续需手动刷新可再调用。 */
    fun refreshAppSetting() {
        // Each call launches a new collector, so repeated calls each write into appSetting as
        // their results arrive.
        remoteRepository.appSetting()
            .onEach { result ->
                if (result.isGatewaySuccess()) {
                    // A non-success result is dropped, so quick links keep their last good value.
                    appSetting.update { result.data }
                }
            }
            .launchIn(viewModelScope)
    }

    /** 拉取首页轮播图；若后续需手动刷新可再调用。 */
    fun refreshBannerList() {
        remoteRepository.bannerList()
            .onEach { result ->
                if (result.isGatewaySuccess()) {
                    // Replaces the whole list with the filtered and sorted mapping of this
                    // response.
                    banners.update { result.data.toHomeBannerUis() }
                }
            }
            .launchIn(viewModelScope)
    }

    /** VPN 授权成功后调起。 */
    fun commitStartAfterVpnAllowed() {
        // Starts directly, without repeating the pre-check or the node check done in
        // onPowerButtonTap.
        proxyManager.start()
    }

    /**
     * 点击中央主按钮（用户本次点击意图切换连接态）。
     *
     * 顺序：`startPreCheck` → 再读状态；仅 [ConnectState.DisConnect] 时继续选节点 / 系统 VPN 授权。
     */
    fun onPowerButtonTap(context: Context): PowerTapEffect {
        // The pre-check runs before the connection state is read. While disconnected, a non-OK
        // result returns its message and the proxy is not started.
        val pre = appProxyManager.startPreCheck()
        // A failed pre-check blocks only a start. While Connected or Connecting it is ignored, so
        // the tap can still stop the proxy.
        if (pre != StartResult.OK && proxyManager.uiState.value.connectState.state == ConnectState.DisConnect) {
            return PowerTapEffect.ErrorHint(pre.message)
        }
        val proxy = proxyManager.uiState.value
        return when (proxy.connectState.state) {
            // Connecting counts as on, so tapping during a connection attempt stops it.
            ConnectState.Connected, ConnectState.Connecting -> {
                proxyManager.stop()
                PowerTapEffect.DisconnectedVpn
            }
            // The selected node's uid decides whether the user must pick a node first.
            ConnectState.DisConnect -> startFlowWhenDisconnected(context, proxy.appProxyUiState.uid)
        }
    }

    /** TUN + Global：对应 [JCRoutingMode.Global]。 */
    fun setRoutingTunGlobal() {
        proxyManager.routingMode(JCRoutingMode.Global)
    }

    /** TUN + Smart：对应 [JCRoutingMode.Rule]。 */
    fun setRoutingSmart() {
        proxyManager.routingMode(JCRoutingMode.Rule)
    }

    // ---- 内部：DisConnect 时的启动分支 ----------------------------------

    private fun startFlowWhenDisconnected(context: Context, activeUid: String): PowerTapEffect {
        // With no selected node, the screen is sent to the node list and VPN consent is not
        // requested yet.
        if (activeUid.isBlank()) {
            return PowerTapEffect.NavigatePickNode
        }
        // VpnService.prepare returns an Intent while the app still needs the user's VPN
        // permission, and null once it is granted.
        val prepare = VpnService.prepare(context)
        if (prepare != null) {
            return PowerTapEffect.LaunchVpnConsent(prepare)
        }
        proxyManager.start()
        return PowerTapEffect.ConnectedStarted
    }

    // ---- 内部：State 映射 ---------------------------------------------

    private fun mapProxyToHome(
        proxy: ProxyUiState,
        info: UserInfoResponse,
        banners: List<HomeBannerUi>,
        setting: AppSettingResponse?,
    ): HomeUiState {
        val connect = proxy.connectState.state
        val app = proxy.appProxyUiState
        val routing = proxy.routingState
        val uptime = proxy.coreState.sysState.uptime

        // This drives the power button's on look, and it includes Connecting.
        val isActive = connect == ConnectState.Connected || connect == ConnectState.Connecting
        // Uptime is shown only while Connected. For example, 3725 seconds gives "01 : 02 : 05". A
        // negative uptime, or any other state, shows the placeholder.
        val duration = if (connect == ConnectState.Connected && uptime >= 0) {
            formatDuration(uptime)
        } else {
            "-- : -- : --"
        }
        val statusText = when (connect) {
            ConnectState.Connected -> "已连接"
            ConnectState.Connecting -> "连接中…"
            ConnectState.DisConnect -> "点击连接"
        }
        // An empty uid, or a platform node that is not a JCXrayNode, leaves nodeRow null.
        val currentNode = if (app.uid.isNotEmpty()) {
            val node = app.nodesUiState
            val raw = node.node.platformNode
            if (raw is JCXrayNode) {
                raw.let {
                    // region is the first two characters of the node name, or the whole name if it
                    // is shorter.
                    NodeItemState(
                        id = node.node.uid,
                        name = it.name,
                        region = it.name.take(2),
                        latency = node.measure.measure,
                        origin = node.node.origin,
                        protocols = listOf(it.protocol),
                    )
                }
            } else {
                null
            }
        } else null

        val sub = info.toSubscriptionBannerLabels()
        return HomeUiState(
            connectState = connect,
            powerAppearsOn = isActive,
            uptimeLabel = duration,
            connectHint = statusText,
            tunGlobalSelected = routing.mode == JCRoutingMode.Global,
            nodeRow = currentNode,
            subscriptionBannerTitle = sub.title,
            subscriptionBannerDetail = sub.detail,
            subscriptionBannerButtonLabel = sub.buttonLabel,
            banners = banners,
            quickLinks = setting.toQuickLinksUiOrNull(),
        )
    }

    private fun AppSettingResponse?.toQuickLinksUiOrNull(): HomeSettingQuickLinksUi? {
        val s = this ?: return null
        val o = s.official_url?.trim().orEmpty()
        val kf = s.kefu_url?.trim().orEmpty()
        val ap = s.app_url?.trim().orEmpty()
        // Returns null only when all three URLs are blank after trimming. Otherwise, blank URLs
        // stay as empty strings.
        if (o.isEmpty() && kf.isEmpty() && ap.isEmpty()) return null
        return HomeSettingQuickLinksUi(
            officialUrl = o,
            kefuUrl = kf,
            appUrl = ap,
        )
    }

    /**
     * Hours do not wrap at 24. For example, 90000 seconds gives "25 : 00 : 00".
     */
    private fun formatDuration(totalSeconds: Int): String {
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        return String.format("%02d : %02d : %02d", h, m, s)
    }
}
