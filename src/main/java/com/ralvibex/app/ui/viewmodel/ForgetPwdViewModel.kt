/*
 * Drives the forgot-password form: text edits are copied into one StateFlow, and two actions call
 * the remote repository. A code send is refused while a send is pending or the cooldown is above
 * zero; on gateway success it starts a per-second countdown. A submit is refused while isLoading
 * is set; on success it emits NavigateBack through a buffered channel. Failures show the server
 * message, or a fallback with the response code, via the snackbar bus.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvibex.app.model.ForgetPasswordRequest
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.ui.snackbar.SnackBarBus

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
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

class ForgetPwdViewModel(
    private val remoteRepository: RemoteRepository,
    private val snackBarBus: SnackBarBus
) : ViewModel() {

    /**
     * Only one countdown runs at a time, because starting a new one cancels this job first.
     */
    private var codeCooldownJob: Job? = null

    private val _uiState = MutableStateFlow(ForgetPwdUiState())
    val uiState: StateFlow<ForgetPwdUiState> = _uiState.asStateFlow()

    /**
     * The channel is buffered, so a NavigateBack sent with trySend waits until the screen collects
     * it, and each event reaches a single collector.
     */
    private val _events = Channel<ForgetPwdEvent>(Channel.BUFFERED)
    val events: Flow<ForgetPwdEvent> = _events.receiveAsFlow()

    override fun onCleared() {
        codeCooldownJob?.cancel()
        super.onCleared()
    }

    fun onEmailChange(value: String) = _uiState.update { it.copy(email = value) }
    fun onCodeChange(value: String) = _uiState.update { it.copy(code = value) }
    fun onPasswordChange(value: String) = _uiState.update { it.copy(password = value) }

    /**
     * 发送邮箱验证码；成功后开始 60 秒倒计时，失败时提示 message。
     */
    fun sendEmailCode() {
        val state = _uiState.value
        // Blocks double taps: no request is made while one is pending or while the countdown is
        // still above zero.
        if (state.isSendingCode || state.codeCooldownSec > 0) return

        val email = state.email.trim()
        if (email.isEmpty()) {
            snackBarBus.show("请先填写邮箱")
            return
        }

        remoteRepository.sendCode(email)
            .onStart { _uiState.update { it.copy(isSendingCode = true) } }
            .onEach { resp ->
                _uiState.update { it.copy(isSendingCode = false) }
                if (resp.isGatewaySuccess()) {
                    snackBarBus.show("验证码已发送")
                    startCodeCooldown(60)
                } else {
                    snackBarBus.show(resp.message.ifBlank { "发送失败（code=${resp.code}）" })
                }
            }
            .launchIn(viewModelScope)
    }

    private fun startCodeCooldown(seconds: Int) {
        codeCooldownJob?.cancel()
        codeCooldownJob = viewModelScope.launch {
            var left = seconds
            // Emits every value from seconds down to 0 inclusive. For example, 60 gives 61 updates
            // over 60 seconds and ends on 0, so the resend guard clears.
            while (left >= 0) {
                _uiState.update { it.copy(codeCooldownSec = left) }
                if (left == 0) break
                delay(1000)
                left--
            }
        }
    }

    /**
     * 忘记密码：提交邮箱、新密码和验证码，成功后返回上一页。
     */
    fun submitForgetPassword() {
        // isLoading is set when the flow starts collecting and is cleared on each response.
        if (_uiState.value.isLoading) return
        val state = _uiState.value

        val email = state.email.trim()
        val code = state.code.trim()
        // The password is trimmed too, so leading or trailing spaces are never sent.
        val pwd = state.password.trim()
        if (email.isEmpty() || code.isEmpty() || pwd.isEmpty()) {
            snackBarBus.show("请填写邮箱、验证码和新密码")
            return
        }

        remoteRepository.forgetPassword(
            ForgetPasswordRequest(
                email,
                pwd,
                code
            )
        )
            .onStart { _uiState.update { it.copy(isLoading = true) } }
            .onEach { resp ->
                _uiState.update { it.copy(isLoading = false) }
                if (resp.isGatewaySuccess()) {
                    snackBarBus.show("密码已重置，请登录")
                    // trySend does not suspend, and the buffered channel holds the event for the
                    // screen.
                    _events.trySend(ForgetPwdEvent.NavigateBack)
                } else {
                    snackBarBus.show(resp.message.ifBlank { "修改失败（code=${resp.code}）" })
                }
            }
            .launchIn(viewModelScope)
    }
}
