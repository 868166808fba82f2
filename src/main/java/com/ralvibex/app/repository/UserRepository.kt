/*
 * Mirrors the login data kept in UserConfig into an observable session snapshot, and runs the
 * login, register, logout and profile calls of RemoteRepository against it. Every write to
 * UserConfig is followed by refreshSessionState, so sessionState is rebuilt from storage after
 * each change. Switching to logged-in starts three background refreshes on the repository's IO
 * scope, and their results are written back through the same path.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.InviteInfoResponse
import com.ralvibex.app.model.LoginResponse
import com.ralvibex.app.model.LogoutResponse
import com.ralvibex.app.model.RegisterRequest
import com.ralvibex.app.model.UserInfoResponse
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.storage.UserConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class UserRepository(
    private val remoteRepository: RemoteRepository
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val _sessionState = MutableStateFlow(UserSessionState())
    val sessionState: StateFlow<UserSessionState> = _sessionState.asStateFlow()

    init {
        // Only changes of isLoggedIn pass this filter, so refreshes that rewrite userInfo or
        // invite data do not start the refreshes again. They run once per switch to logged-in,
        // including when a stored login is found at startup.
        _sessionState
            .distinctUntilChangedBy { it.isLoggedIn }
            .onEach { state ->
                if (state.isLoggedIn) {
                    refreshUserInfo()
                    refreshInviteInfo()
                    refreshInviteCommission()
                }
            }
            .launchIn(this)

        refreshSessionState()
    }

    /**
     * Synchronized because background refreshes can call this from several IO threads at once. The
     * whole snapshot is rebuilt from UserConfig and replaces the old value.
     */
    @Synchronized
    private fun refreshSessionState() {
        val state = UserSessionState(
            UserConfig.isLoggedIn(),
            UserConfig.userInfo,
            UserConfig.inviteInfo,
            UserConfig.inviteCommission
        )
        _sessionState.update { state }
    }

    private fun saveLoginInfo(token: String, authToken: String) {
        UserConfig.token = token
        UserConfig.authToken = authToken
        refreshSessionState()
    }

    private fun saveUserInfo(info: UserInfoResponse) {
        UserConfig.userInfo = info
        refreshSessionState()
    }

    /**
     * 启动时根据 [UserConfig] 决定初始导航：未登录则清空会话并返回 [UserSessionDestination.Login]。
     */
    fun syncRuntimeFromStorage(): UserSessionDestination {
        // Logged-out storage is cleared first so no leftover profile or invite data stays in
        // storage or in the snapshot.
        val destination = if (!UserConfig.isLoggedIn()) {
            clearSession()
            UserSessionDestination.Login
        } else {
            UserSessionDestination.Main
        }
        refreshSessionState()
        return destination
    }

    fun login(emailTrim: String, passwordTrim: String): Flow<GatewayResponse<LoginResponse>> {
        // Tokens are saved only while the caller collects the returned Flow, and only for a
        // success that carries data. Failures leave storage unchanged.
        return remoteRepository.login(emailTrim, passwordTrim).onEach { response ->
            if (response.isGatewaySuccess()) {
                response.data?.let { loginResponse ->
                    val token = loginResponse.auth_data.orEmpty().trim()
                    val authToken = loginResponse.token.orEmpty().trim()
                    saveLoginInfo(token, authToken)
                }
            }
        }
    }

    fun register(body: RegisterRequest): Flow<GatewayResponse<LoginResponse>> {
        return remoteRepository.register(body).onEach { response ->
            if (response.isGatewaySuccess()) {
                response.data?.let { registerResponse ->
                    val token = registerResponse.auth_data.orEmpty().trim()
                    val authToken = registerResponse.token.orEmpty().trim()
                    saveLoginInfo(token, authToken)
                }
            }
        }
    }

    fun logout(): Flow<GatewayResponse<LogoutResponse>> {
        // The session is cleared for every emitted response, whether the server reports success or
        // not.
        return remoteRepository.logout().onEach {
            clearSession()
        }
    }

    fun refreshUserInfo() {
        // Fire-and-forget on the repository scope, so a failed or empty response keeps the cached
        // user info.
        remoteRepository.userInfo().onEach { response ->
            if (response.isGatewaySuccess()) {
                response.data?.let { userInfo ->
                    saveUserInfo(userInfo)
                }
            }
        }.launchIn(this)
    }

    fun refreshInviteInfo() {
        remoteRepository.inviteInfo().onEach { response ->
            if (response.isGatewaySuccess()) {
                response.data?.let { inviteInfo ->
                    UserConfig.inviteInfo = inviteInfo
                    refreshSessionState()
                }
            }
        }.launchIn(this)
    }

    fun refreshInviteCommission() {
        remoteRepository.inviteCommission().onEach { response ->
            if (response.isGatewaySuccess()) {
                response.data?.let { commission ->
                    UserConfig.inviteCommission = commission
                    refreshSessionState()
                }
            }
        }.launchIn(this)
    }

    /**
     * Resets to empty objects and an empty list rather than null. If isLoggedIn turns false, the
     * collector in init sees the change but starts no refresh.
     */
    fun clearSession() {
        UserConfig.token = ""
        UserConfig.authToken = ""
        UserConfig.userInfo = UserInfoResponse()
        UserConfig.inviteInfo = InviteInfoResponse()
        UserConfig.inviteCommission = emptyList()
        refreshSessionState()
    }
}
