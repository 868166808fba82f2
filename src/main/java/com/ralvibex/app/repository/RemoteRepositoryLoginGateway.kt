/*
 * Sends the email and password as a LoginRequest and emits a single GatewayResponse, so the
 * collector receives a result on both success and failure.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.LoginRequest
import com.ralvibex.app.model.LoginResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun RemoteRepository.loginGateway(collector: FlowCollector<GatewayResponse<LoginResponse>>, email: String, password: String) {
    val response = try {
        api.login(LoginRequest(email, password))
    } catch (t: Throwable) {
        if (t is HttpException) {
            // Only an UNAUTHORIZED status keeps its code; any other HTTP error maps to FAILURE
            // with null data.
            GatewayResponse(if (t.code() == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE, t.message?.takeIf { it.isNotBlank() } ?: "HTTP ${t.code()}", null)
        } else {
            GatewayResponse(GatewayCodes.FAILURE, t.message?.takeIf { it.isNotBlank() } ?: "网络异常", null)
        }
    }
    collector.emit(response)
}
