/*
 * Calls the invite-info endpoint and emits one GatewayResponse, turning any thrown error into a
 * null-data response rather than rethrowing it.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.InviteInfoResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun RemoteRepository.inviteInfoGateway(collector: FlowCollector<GatewayResponse<InviteInfoResponse>>) {
    val response = try {
        api.inviteInfo()
    } catch (t: Throwable) {
        if (t is HttpException) {
            // Only a status equal to UNAUTHORIZED keeps its code; e.g. 500 becomes FAILURE, with
            // "HTTP 500" as the message if the exception's message is blank.
            GatewayResponse(if (t.code() == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE, t.message?.takeIf { it.isNotBlank() } ?: "HTTP ${t.code()}", null)
        } else {
            GatewayResponse(GatewayCodes.FAILURE, t.message?.takeIf { it.isNotBlank() } ?: "网络异常", null)
        }
    }
    collector.emit(response)
}
