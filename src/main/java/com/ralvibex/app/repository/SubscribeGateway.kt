/*
 * Fetches the subscription list and emits it as one GatewayResponse. Errors are caught and turned
 * into a response with null data, so collectors see a failure code rather than an exception.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.SubscribeInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun RemoteRepository.subscribe(): Flow<GatewayResponse<List<SubscribeInfoResponse>>> = flow {
    emit(
        try {
            api.subscribe()
        } catch (t: Throwable) {
            if (t is HttpException) {
                val code = t.code()
                // For example, a 404 whose exception message is blank becomes GatewayCodes.FAILURE
                // with the message "HTTP 404".
                GatewayResponse(
                    code = if (code == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE,
                    message = t.message?.takeUnless { it.isBlank() } ?: "HTTP $code",
                    data = null
                )
            } else {
                GatewayResponse(code = GatewayCodes.FAILURE, message = t.message?.takeUnless { it.isBlank() } ?: "网络异常", data = null)
            }
        }
    )
}
