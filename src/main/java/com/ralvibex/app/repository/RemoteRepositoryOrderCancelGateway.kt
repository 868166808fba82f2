/*
 * Asks the server to cancel the order identified by tradeNo and emits one GatewayResponse;
 * failures are reported through the code and message, not thrown.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.OrderCancelRequest
import com.ralvibex.app.model.OrderCancelResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

internal suspend fun RemoteRepository.orderCancelGateway(collector: FlowCollector<GatewayResponse<OrderCancelResponse>>, tradeNo: String) {
    val response = try {
        api.orderCancel(OrderCancelRequest(tradeNo))
    } catch (t: Throwable) {
        if (t is HttpException) {
            // A blank exception message is replaced by the status, e.g. "HTTP 404", so the message
            // here is never empty.
            GatewayResponse(if (t.code() == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE, t.message?.takeIf { it.isNotBlank() } ?: "HTTP ${t.code()}", null)
        } else {
            GatewayResponse(GatewayCodes.FAILURE, t.message?.takeIf { it.isNotBlank() } ?: "网络异常", null)
        }
    }
    collector.emit(response)
}
