/*
 * Fetches the current user's info and emits one GatewayResponse from a cold Flow. Any thrown error
 * is converted into a response carrying a failure code and null data.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun RemoteRepository.userInfo(): Flow<GatewayResponse<UserInfoResponse>> = flow {
    emit(
        try {
            api.userInfo()
        } catch (t: Throwable) {
            if (t is HttpException) {
                // Only the status value is read, and the error body is ignored, so any details the
                // server returns are lost.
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
