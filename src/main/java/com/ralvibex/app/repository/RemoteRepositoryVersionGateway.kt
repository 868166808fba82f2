/*
 * Turns the version call on the remote API into a single emitted GatewayResponse. A failed request
 * then reaches collectors as a response with null data instead of an exception.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.AppVersionResponse
import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun FlowCollector<GatewayResponse<AppVersionResponse>>.emitVersionGateway(
    remoteRepository: RemoteRepository,
    deviceType: Int
) {
    val response: GatewayResponse<AppVersionResponse> = try {
        remoteRepository.api.version(deviceType)
    } catch (throwable: Throwable) {
        // Only 401 is passed through as the response code; every other failure maps to 0.
        GatewayResponse(
            (throwable as? HttpException)?.code()?.takeIf { it == GatewayCodes.UNAUTHORIZED } ?: GatewayCodes.FAILURE,
            throwable.message?.takeIf { it.isNotBlank() } ?: if (throwable is HttpException) {
                "HTTP ${throwable.code()}"
            } else {
                "网络异常"
            },
            null
        )
    }
    emit(response)
}
