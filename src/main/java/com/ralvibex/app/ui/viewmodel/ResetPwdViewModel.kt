/*
 * Holds the old and new password inputs in a state flow, checks them on submit and runs the remote
 * change-password flow. A loading flag blocks repeat submits while a request runs. On gateway
 * success it clears the session, shows a snackbar and sends a one-time event to go to login. On
 * failure it shows the server message.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvibex.app.model.ChangePasswordRequest
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.ui.snackbar.SnackBarBus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/** 只做「提交修改」；成功后 clearSession 并回登录页。 */
class ResetPwdViewModel(
    private val remoteRepository: RemoteRepository,
    private val userRepository: UserRepository,
    private val snackBarBus: SnackBarBus,
) : ViewModel() {

    /**
     * Every change goes through update{} with copy, so each setter replaces only its own field.
     */
    private val _uiState = MutableStateFlow(ResetPwdUiState())
    val uiState: StateFlow<ResetPwdUiState> = _uiState.asStateFlow()

    /**
     * The buffered channel holds the navigate event until the screen collects it, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val _events = Channel<ResetPwdEvent>(Channel.BUFFERED)
    val events: Flow<ResetPwdEvent> = _events.receiveAsFlow()

    fun onOldPasswordChange(value: String) {
        _uiState.update { it.copy(oldPassword = value) }
    }

    fun onNewPasswordChange(value: String) {
        _uiState.update { it.copy(newPassword = value) }
    }

    fun submitChangePassword() {
        val s = _uiState.value
        // Drops taps while a request is already running.
        if (s.isLoading) return
        // The trimmed values are checked and sent, so input made only of spaces counts as empty.
        val oldPwd = s.oldPassword.trim()
        val newPwd = s.newPassword.trim()
        if (oldPwd.isEmpty()) {
            snackBarBus.show("请填写旧密码")
            return
        }
        if (newPwd.isEmpty()) {
            snackBarBus.show("请填写新密码")
            return
        }
        // The request starts only when launchIn collects it in viewModelScope, so it is cancelled
        // when the ViewModel is cleared.
        remoteRepository.changePassword(ChangePasswordRequest(oldPwd, newPwd))
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onEach { res ->
                _uiState.update { it.copy(isLoading = false) }
                if (res.isGatewaySuccess()) {
                    // The session is cleared before the navigate event is sent.
                    userRepository.clearSession()
                    snackBarBus.show("密码已修改，请重新登录")
                    _events.trySend(ResetPwdEvent.NavigateToLogin)
                } else {
                    // A blank message falls back to a text with the code, for example code 500
                    // gives 修改失败（code=500）.
                    snackBarBus.show(res.message.ifBlank { "修改失败（code=${res.code}）" })
                }
            }
            .launchIn(viewModelScope)
    }
}
