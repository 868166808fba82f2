/*
 * Wraps the register call in a cold Flow that emits exactly one GatewayResponse. A thrown error
 * never reaches the collector; it becomes a response with null data, so callers must check the
 * code before reading data.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.LoginResponse
import com.ralvibex.app.model.RegisterRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun RemoteRepository.register(body: RegisterRequest): Flow<GatewayResponse<LoginResponse>> = flow {
    emit(
        try {
            api.register(body)
        } catch (t: Throwable) {
            if (t is HttpException) {
                val code = t.code()
                // Only 401 survives; a blank-message 500 gives code 0, message "HTTP 500".
                GatewayResponse(
                    code = if (code == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE,
                    message = t.message?.takeUnless { it.isBlank() } ?: "HTTP $code",
                    data = null
                )
            } else {
                // Non-HTTP failures, such as I/O errors, always map to GatewayCodes.FAILURE, with
                // a fixed fallback text when the message is null or blank.
                GatewayResponse(code = GatewayCodes.FAILURE, message = t.message?.takeUnless { it.isBlank() } ?: "网络异常", data = null)
            }
        }
    )
}
