/*
 * Holds the app shell's UI state in one StateFlow: the bottom navigation bar, the proxy connection
 * label and the app update dialog. The proxy manager's state is collected from construction on.
 * Bar selection only follows once the UI passes a back-stack flow to setNavigationBackStackFlow.
 * checkAppVersion asks the remote repository for the latest version and raises the dialog at most
 * once per ViewModel, and dismissUpdateDialog hides it unless the update is forced. Every writer
 * goes through _uiState.update, so changes to different fields do not overwrite each other.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import com.ralvibex.app.R
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.storage.UserConfig
import com.ralvibex.app.ui.router.Home
import com.ralvibex.app.ui.router.Mine
import com.ralvibex.app.ui.router.Nodes
import com.ralvibex.app.ui.router.Plans
import com.ralvibex.app.ui.router.isAppDestinations
import com.ralvibex.app.util.isAppVersionMismatch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.proxy.ProxyManager

class AppViewModel(
    private val proxyManager: ProxyManager,
    private val remoteRepository: RemoteRepository,
    private val appVersion: String,
) : ViewModel() {

    /**
     * This fixed base list is copied on each back-stack change and isSelected is recomputed, so no
     * selection carries over from an earlier destination. Home starts selected to match the
     * initial state before any back-stack entry arrives.
     */
    private val navigationBarTemplate: List<AppNavigationBarItem> = listOf(
        AppNavigationBarItem(
            route = Home,
            drawableIdSel = R.drawable.icon_bottom_home_select,
            drawableIdUnSel = R.drawable.icon_bottom_home_unselect,
            labelRes = R.string.bottom_home,
            isSelected = true,
        ),
        AppNavigationBarItem(
            route = Nodes,
            drawableIdSel = R.drawable.icon_bottom_nodes_selected,
            drawableIdUnSel = R.drawable.icon_bottom_nodes_unselect,
            labelRes = R.string.bottom_nodes
        ),
        AppNavigationBarItem(
            route = Plans,
            drawableIdSel = R.drawable.icon_bottom_plans_selected,
            drawableIdUnSel = R.drawable.icon_bottom_plans_unselect,
            labelRes = R.string.bottom_plans
        ),
        AppNavigationBarItem(
            route = Mine,
            drawableIdSel = R.drawable.icon_bottom_mine_selected,
            drawableIdUnSel = R.drawable.icon_bottom_mine_unselect,
            labelRes = R.string.bottom_mine,
        ),
    )

    private val _uiState = MutableStateFlow(AppUiState(navigationBarItems = navigationBarTemplate))
    val uiState: StateFlow<AppUiState> = _uiState.asStateFlow()

    private var backStackJob: Job? = null

    init {
        // This collection runs for the whole viewModelScope. distinctUntilChanged drops proxy
        // updates whose label and highlight pair is unchanged, such as changes to other fields of
        // the proxy state.
        proxyManager.uiState
            .map { it.connectState.state.mapProxyConnectUi() }
            .distinctUntilChanged()
            .onEach { (text, connected) ->
                _uiState.update { it.copy(connectLabel = text, connectHighlighted = connected) }
            }
            .launchIn(viewModelScope)
    }

    /** 将 [ConnectState] 映射为展示用短文案与是否已连接。 */
    private fun ConnectState.mapProxyConnectUi(): Pair<String, Boolean> = when (this) {
        ConnectState.DisConnect -> "未连接" to false
        // Connecting counts as highlighted, so the highlight turns on as soon as a connection
        // starts, not only once it succeeds.
        ConnectState.Connecting -> "连接中…" to true
        ConnectState.Connected -> "已连接" to true
    }

    /**
     * 按当前目的地的具体 Route 同步底栏 [AppNavigationBarItem.isSelected]。
     * 新传入的 flow 会取消上一轮收集以避免并发。
     */
    fun setNavigationBackStackFlow(flow: Flow<NavBackStackEntry>) {
        // Only one back-stack collection runs at a time. Without the cancel, an earlier flow could
        // keep overwriting the selection after a new flow is set.
        backStackJob?.cancel()
        backStackJob = flow.map { it.destination }
            .distinctUntilChanged { old, new -> old.route == new.route }
            .onEach { destination ->
                val updated = navigationBarTemplate.map { item ->
                    item.copy(isSelected = destination.isAppDestinations(item.route::class.java))
                }
                // The bars hide when the destination matches none of the four tabs (Splash, Login...).
                _uiState.update {
                    it.copy(
                        navigationBarItems = updated,
                        showNavigationBar = updated.any { item -> item.isSelected }
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun dismissUpdateDialog() {
        // A missing dialog or a forced update leaves the state unchanged. Otherwise only
        // visibility flips, and the version data stays in the dialog state.
        val dialog = _uiState.value.updateDialog ?: return
        if (dialog.isForced) return
        _uiState.update { it.copy(updateDialog = dialog.copy(visible = false)) }
    }

    /**
     * This flag is set once the dialog has been raised and never cleared, so later calls and later
     * emissions do nothing.
     */
    private var updateDialogShown = false

    fun checkAppVersion() {
        if (updateDialogShown) return
        val currentVersion = appVersion
        // A blank or non-numeric stored device type, such as "abc", falls back to 1.
        val deviceType = UserConfig.deviceType.toIntOrNull() ?: 1
        remoteRepository.version(deviceType).onEach { response ->
            if (updateDialogShown) return@onEach
            // A failed response leaves updateDialogShown false, so a later call can query again.
            if (!response.isGatewaySuccess()) return@onEach
            val data = response.data
            val latestVersion = data?.version.orEmpty().trim()
            if (!isAppVersionMismatch(currentVersion, latestVersion)) return@onEach
            // Only type 1 forces the update. A null data payload gives false here, with an empty
            // version and an empty download URL.
            val isForced = data?.type == 1
            val downloadUrl = data?.download.orEmpty()
            // Two calls made before the first response each start their own collection. This check
            // lets the first mismatch raise the dialog, and any later one returns here.
            if (updateDialogShown) return@onEach
            updateDialogShown = true
            _uiState.update {
                it.copy(
                    updateDialog = AppUpdateDialogState(
                        visible = true,
                        isForced = isForced,
                        currentVersion = currentVersion,
                        latestVersion = latestVersion,
                        downloadUrl = downloadUrl
                    )
                )
            }
        }.launchIn(viewModelScope)
    }

}
