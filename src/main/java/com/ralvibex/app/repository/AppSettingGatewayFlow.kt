/*
 * Fetches app settings through the repository's API and emits exactly one GatewayResponse to the
 * given collector. That response is either the API's own result or a failure response built from
 * the caught exception, so callers read the code field rather than catching errors.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.AppSettingResponse
import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

class AppSettingGatewayFlow(
    private val repository: RemoteRepository,
) {
    suspend fun emitTo(collector: FlowCollector<GatewayResponse<AppSettingResponse>>) {
        val response = try {
            repository.api.appSetting()
        } catch (throwable: Throwable) {
            // An HTTP status equal to GatewayCodes.UNAUTHORIZED keeps that code, and any other
            // status, such as 500, becomes FAILURE. A blank message then reads "HTTP 500".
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
        collector.emit(response)
    }
}
