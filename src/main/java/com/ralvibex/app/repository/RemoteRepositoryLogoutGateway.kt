/*
 * Calls the logout endpoint with no arguments and emits one GatewayResponse, mapping thrown errors
 * to a response whose data is null.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.LogoutResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun RemoteRepository.logoutGateway(collector: FlowCollector<GatewayResponse<LogoutResponse>>) {
    val response = try {
        api.logout()
    } catch (t: Throwable) {
        if (t is HttpException) {
            GatewayResponse(if (t.code() == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE, t.message?.takeIf { it.isNotBlank() } ?: "HTTP ${t.code()}", null)
        } else {
            // Any non-HTTP error becomes FAILURE, with a fixed fallback text when its message is
            // null or blank.
            GatewayResponse(GatewayCodes.FAILURE, t.message?.takeIf { it.isNotBlank() } ?: "网络异常", null)
        }
    }
    collector.emit(response)
}
