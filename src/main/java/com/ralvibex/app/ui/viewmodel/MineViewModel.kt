/*
 * Backs the profile screen by merging the user session from UserRepository, the fetched app
 * setting and the local reconnect toggle into one MineUiState stream, and it sends one-off
 * navigation events through a buffered channel. loadUserInfo always refreshes the setting, and it
 * refreshes user, invite and commission data only when the session is logged in. logout clears the
 * proxy state and emits NavigateToLogin after the response, whatever the server result. uploadLogs
 * finds the log file, writes placeholder text if the file is missing, and renames it.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvibex.app.log.LogFileWriter
import com.ralvibex.app.model.AppSettingResponse
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.storage.APPConfig
import com.ralvibex.app.storage.UserConfig
import com.ralvibex.app.ui.snackbar.SnackBarBus
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pro.jc.proxy.ProxyManager

class MineViewModel(
    private val userRepository: UserRepository,
    private val remoteRepository: RemoteRepository,
    private val snackBarBus: SnackBarBus,
    private val proxyManager: ProxyManager,
) : ViewModel() {

    /**
     * Stays null until the first successful setting response, and until then the mapper builds no
     * link rows.
     */
    private val appSetting = MutableStateFlow<AppSettingResponse?>(null)
    private val toggleSetting = MutableStateFlow(MineToggleUiState())

    init {
        //初始化拿到自定义的开关状态
        toggleSetting.update {
            // The init block runs before the uiState initializer below, so the initialValue
            // already carries the persisted reconnect flag.
            it.copy(reconnectState = APPConfig.reconnect)
        }
    }

    /**
     * Any change in the three sources rebuilds the whole state. WhileSubscribed keeps the upstream
     * alive for 5 s after the last collector leaves, for example across a rotation. The
     * synchronous initialValue gives the screen data before combine emits for the first time.
     */
    val uiState: StateFlow<MineUiState> = combine(
        userRepository.sessionState,
        appSetting,
        toggleSetting
    ) { session, setting, toggle ->
        session.toMineUiState(setting, toggle)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000L),
        initialValue = userRepository.sessionState.value.toMineUiState(
            setting = appSetting.value,
            toggleSetting = toggleSetting.value,
        ),
    )

    /**
     * The buffer lets trySend in logout succeed while no collector is attached. receiveAsFlow
     * hands each event to only one collector.
     */
    private val _events = Channel<MineEvent>(Channel.BUFFERED)
    val events: Flow<MineEvent> = _events.receiveAsFlow()

    /**
     * 加载用户信息+邀请信息+配置信息
     */
    fun loadUserInfo() {
        //加载软件配置信息
        refreshAppSetting()
        // Reads the current snapshot, so a login that happens after this call does not trigger
        // these refreshes.
        if (!userRepository.sessionState.value.isLoggedIn) {
            return
        } //未登录则无需请求用户数据
        userRepository.refreshUserInfo()
        userRepository.refreshInviteInfo()
        userRepository.refreshInviteCommission()
    }

    /**
     * 加载软件配置信息
     */
    fun refreshAppSetting() {
        // Each call starts a new collection in viewModelScope. A failed response keeps the
        // previous setting.
        remoteRepository.appSetting().onEach { resp ->
            if (resp.isGatewaySuccess()) {
                appSetting.value = resp.data
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 退出
     */
    fun logout() {
        userRepository.logout().onEach { resp ->
            if (!resp.isGatewaySuccess()) {
                // A blank server message falls back to a text with the response code.
                val msg = resp.message.ifBlank { "退出失败（code=${resp.code}）" }
                snackBarBus.show(msg)
            }
            // 退出后清空代理状态
            proxyManager.setAppProxyState("", "", "")
            _events.trySend(MineEvent.NavigateToLogin)
        }.launchIn(viewModelScope)
    }

    /**
     * 修改重连状态
     */
    fun reconnectState(toggle: Boolean) {
        // The choice is persisted first, and then the in-memory toggle is pushed so the UI
        // updates.
        APPConfig.reconnect = toggle
        toggleSetting.update {
            it.copy(reconnectState = toggle)
        }
    }

    fun uploadLogs(): Job = viewModelScope.launch {

        //获取日志文件
        val logFile = LogFileWriter.logFileOrNull()
        // A null file means no log location is available. A missing file instead gets placeholder
        // text so that there is a file to rename.
        if (logFile == null) {
            snackBarBus.show("未找到日志")
            return@launch
        }
        //判断日志文件是否存在
        if (!logFile.exists()) {

            // 确保目录存在
            logFile.parentFile?.mkdirs()

            // 创建默认内容
            logFile.writeText("(暂无日志)\n")
        }

        //修改日志文件名
        renameFile(logFile)
    }

    /**
     * 重命名文件
     */
    private fun renameFile(logFile: File): File {
        return runCatching {
            val email =
                UserConfig.userInfo.email?.replace("@", "_")?.replace(".", "_") ?: ""
            val newName = "${email}_${System.currentTimeMillis()}.log"
            File(logFile.parentFile, newName).also { logFile.renameTo(it) }
        }.getOrDefault(logFile)

    }
}
