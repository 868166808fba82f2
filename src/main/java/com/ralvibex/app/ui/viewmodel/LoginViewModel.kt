/*
 * Drives a combined sign-in and sign-up screen: input callbacks copy each field into one immutable
 * LoginUiState held in a StateFlow, and submit dispatches on the current mode to a validating
 * login or register path. Validation failures and rejected responses are shown through the shared
 * SnackBarBus, while an accepted response sends NavigateToMain through a buffered one-shot event
 * channel. Sending an email code starts a 60-second countdown in codeCooldownSec that blocks
 * resends until it reaches zero. Busy flags raised before each request and cleared on each
 * response keep repeated taps from starting duplicate requests.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvibex.app.model.RegisterRequest
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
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

class LoginViewModel(
    private val userRepository: UserRepository,
    private val remoteRepository: RemoteRepository,
    private val snackBarBus: SnackBarBus,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState.asStateFlow()

    /**
     * BUFFERED lets trySend hold events while no collector is active instead of failing at once;
     * receiveAsFlow hands each event to a single collector, so navigation fires once.
     */
    private val _events = Channel<LoginEvent>(Channel.BUFFERED)
    val events: Flow<LoginEvent> = _events.receiveAsFlow()

    /**
     * Kept so a new countdown can cancel the old one and onCleared can stop it.
     */
    private var codeCooldownJob: Job? = null

    override fun onCleared() {
        codeCooldownJob?.cancel()
        super.onCleared()
    }

    fun onModeChange(mode: AuthMode) = _uiState.update { it.copy(mode = mode) }
    fun onEmailChange(value: String) = _uiState.update { it.copy(email = value) }
    fun onPasswordChange(value: String) = _uiState.update { it.copy(password = value) }
    fun onConfirmPasswordChange(value: String) = _uiState.update { it.copy(confirmPassword = value) }
    fun onCodeChange(value: String) = _uiState.update { it.copy(code = value) }
    fun onInviteCodeChange(value: String) = _uiState.update { it.copy(inviteCode = value) }

    fun togglePasswordVisibility() =
        _uiState.update { it.copy(passwordVisible = !it.passwordVisible) }

    fun toggleConfirmPasswordVisibility() =
        _uiState.update { it.copy(confirmPasswordVisible = !it.confirmPasswordVisible) }

    fun sendEmailCode() {
        val state = _uiState.value
        // Ignores taps while a send is in flight or the countdown is still above zero.
        if (state.isSendingCode || state.codeCooldownSec > 0) return

        val email = state.email.trim()
        if (email.isEmpty()) {
            snackBarBus.show("请先填写邮箱")
            return
        }

        // isSendingCode is raised in onStart, when collection begins in viewModelScope, and
        // lowered on each emitted response.
        remoteRepository.sendCode(email)
            .onStart {
                _uiState.update { it.copy(isSendingCode = true) }
            }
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

    /**
     * Counts from seconds down to 0 inclusive; with 60 the state shows 60, 59, … 0 across 60
     * seconds, with no delay after 0, and reaching 0 re-enables sendEmailCode. Cancelling any
     * previous job first stops two countdowns from writing the field at once.
     */
    private fun startCodeCooldown(seconds: Int) {
        codeCooldownJob?.cancel()
        codeCooldownJob = viewModelScope.launch {
            for (i in seconds downTo 0) {
                _uiState.update { it.copy(codeCooldownSec = i) }
                if (i > 0) delay(1_000)
            }
        }
    }

    /**
     * Only register checks the confirmation and sends the email and invite codes.
     */
    fun submit() {
        when (_uiState.value.mode) {
            AuthMode.Login -> login()
            AuthMode.Register -> register()
        }
    }

    private fun login() {
        // Login and register share isLoading, so either one in flight blocks both.
        if (_uiState.value.isLoading) return
        val state = _uiState.value
        val email = state.email.trim()
        // Trimmed, so leading or trailing spaces in the password are never sent.
        val password = state.password.trim()
        if (email.isEmpty()) {
            snackBarBus.show("请填写邮箱")
            return
        }
        if (password.isEmpty()) {
            snackBarBus.show("请填写密码")
            return
        }

        // Set before the request starts and reset on each emitted response.
        _uiState.update { it.copy(isLoading = true) }
        userRepository.login(email, password)
            .onEach { resp ->
                _uiState.update { it.copy(isLoading = false) }
                if (resp.isGatewaySuccess()) {
                    _events.trySend(LoginEvent.NavigateToMain)
                } else {
                    snackBarBus.show(resp.message.ifBlank { "登录失败（code=${resp.code}）" })
                }
            }
            .launchIn(viewModelScope)
    }

    private fun register() {
        if (_uiState.value.isLoading) return
        val state = _uiState.value
        val email = state.email.trim()
        val password = state.password.trim()
        val confirm = state.confirmPassword.trim()
        if (email.isEmpty()) {
            snackBarBus.show("请填写邮箱")
            return
        }
        if (password.isEmpty()) {
            snackBarBus.show("请填写密码")
            return
        }
        if (confirm.isEmpty()) {
            snackBarBus.show("请填写确认密码")
            return
        }
        // Compared after trimming, so "abc " and "abc" count as matching.
        if (password != confirm) {
            snackBarBus.show("两次密码输入不一致")
            return
        }

        _uiState.update { it.copy(isLoading = true) }
        userRepository.register(
            RegisterRequest(
                email = email,
                password = password,
                emailCode = state.code.trim(),
                inviteCode = state.inviteCode.trim(),
            )
        )
            .onEach { resp ->
                _uiState.update { it.copy(isLoading = false) }
                if (resp.isGatewaySuccess()) {
                    // 注册成功后直接进入首页
                    _events.trySend(LoginEvent.NavigateToMain)
                } else {
                    snackBarBus.show(resp.message.ifBlank { "注册失败（code=${resp.code}）" })
                }
            }
            .launchIn(viewModelScope)
    }
}
