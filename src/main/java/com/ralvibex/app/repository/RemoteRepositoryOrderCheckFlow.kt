/*
 * Calls the order-check endpoint for one trade number each time the flow is collected and emits a
 * single GatewayResponse: the API's result, or a built failure with null data if the call throws.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.OrderCheckResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun RemoteRepository.orderCheck(tradeNo: String): Flow<GatewayResponse<OrderCheckResponse>> = flow {
    emit(
        runCatching { api.orderCheck(tradeNo) }
            .getOrElse { e ->
                if (e is HttpException) {
                    val code = e.code()
                    // Only UNAUTHORIZED passes through; a 503, for example, becomes FAILURE with
                    // the message "HTTP 503" when the exception message is blank.
                    GatewayResponse(
                        if (code == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE,
                        e.message?.takeIf { it.isNotBlank() } ?: "HTTP $code",
                        null
                    )
                } else {
                    GatewayResponse(GatewayCodes.FAILURE, e.message?.takeIf { it.isNotBlank() } ?: "网络异常", null)
                }
            }
    )
}
