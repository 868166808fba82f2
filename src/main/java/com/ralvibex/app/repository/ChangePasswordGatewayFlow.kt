/*
 * Sends the ChangePasswordRequest given at construction to the change-password endpoint and emits
 * one GatewayResponse. The request is fixed per instance, so each emitTo call resends the same
 * payload, and failures arrive as responses with null data.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.ChangePasswordRequest
import com.ralvibex.app.model.ChangePasswordResponse
import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

class ChangePasswordGatewayFlow(
    private val repository: RemoteRepository,
    private val request: ChangePasswordRequest,
) {
    suspend fun emitTo(collector: FlowCollector<GatewayResponse<ChangePasswordResponse>>) {
        val response = try {
            repository.api.changePassword(request)
        } catch (throwable: Throwable) {
            // Only an HTTP status matching GatewayCodes.UNAUTHORIZED stays distinct, letting the
            // collector tell it apart from other rejections. Status 403 with an empty message
            // becomes FAILURE with "HTTP 403".
            when (throwable) {
                is HttpException -> GatewayResponse(
                    code = if (throwable.code() == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE,
                    message = throwable.message?.takeIf { it.isNotBlank() } ?: "HTTP ${throwable.code()}",
                    data = null,
                )
                else -> GatewayResponse(
                    code = GatewayCodes.FAILURE,
                    message = throwable.message?.takeIf { it.isNotBlank() } ?: "网络异常",
                    data = null,
                )
            }
        }
        // One value is emitted per call whether the request succeeded or failed.
        collector.emit(response)
    }
}
