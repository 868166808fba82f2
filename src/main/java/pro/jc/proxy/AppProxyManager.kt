/*
 * Keeps the proxy in line with the user's account. It watches session state and proxy state
 * together, and it stops or clears the proxy when a VIP node is not allowed or the user is logged
 * out. It also offers a pre-start check of the chosen node type against the stored user info. The
 * watching starts only once initialize is called, and it runs on this object's IO scope.
 */
package pro.jc.proxy

import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.storage.UserConfig
import com.ralvibex.app.ui.snackbar.SnackBarBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import pro.jc.core.proxy.model.state.ConnectState

class AppProxyManager(
    private val proxyManager: ProxyManager,
    private val userRepository: UserRepository,
    private val snackBarBus: SnackBarBus
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    fun initialize() {
        combine(
            userRepository.sessionState,
            proxyManager.uiState
        ) { userSessionState, proxyUiState ->

            val planFree = userSessionState.info.isFreePlan
            val planVipExpire = userSessionState.info.isVIPPlan && userSessionState.info.isExpired
            val needUpgrade = planFree || planVipExpire

            val nodeVip = proxyUiState.appProxyUiState.type.equals("vip", true)
            val proxyConnected = (proxyUiState.connectState.state == ConnectState.Connected)

            // If the plan is free or an expired VIP plan, a VIP node cannot stay in use. A live
            // connection is stopped with a notice; otherwise the selected node is just cleared.
            if (nodeVip && needUpgrade) {
                if (proxyConnected) {
                    snackBarBus.show("当前节点使用权限不足，请升级会员或续费")
                    proxyManager.stop()
                } else {
                    proxyManager.setAppProxyState("", "", "")
                }
            }

            // This runs after the VIP check, so logging out clears the selection and stops the
            // proxy whatever the plan or node.
            if (!userSessionState.isLoggedIn) {
                proxyManager.setAppProxyState("", "", "")
                proxyManager.stop()
            }

        }.launchIn(this)
    }

    /**
     * The check reads the stored snapshots, not the flows. A "VIP" node, matched without regard to
     * case, with an expired VIP plan gives EXPIRE. The same node on a free plan gives
     * NEED_UPGRADE. Any other node type gives OK.
     */
    fun startPreCheck(): StartResult {

        if (ProxyAppConfig.activeNodeType.equals("vip", true)) {
            if (UserConfig.userInfo.isVIPPlan) {
                if (UserConfig.userInfo.isExpired) {
                    return StartResult.EXPIRE
                }
                return StartResult.OK
            }
            return StartResult.NEED_UPGRADE
        }

        return StartResult.OK
    }

}
