/*
 * Requests a code for one email and emits the single result from a cold Flow, so the network call
 * runs again on each collection.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.SendCodeRequest
import com.ralvibex.app.model.SendCodeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun RemoteRepository.sendCode(email: String): Flow<GatewayResponse<SendCodeResponse>> = flow {
    emit(
        try {
            // The raw email is wrapped into a SendCodeRequest here, so callers never build the
            // request body.
            api.sendCode(SendCodeRequest(email))
        } catch (t: Throwable) {
            // An HTTP status keeps its value only when it equals GatewayCodes.UNAUTHORIZED, and
            // every other status collapses to GatewayCodes.FAILURE.
            if (t is HttpException) {
                val code = t.code()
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
