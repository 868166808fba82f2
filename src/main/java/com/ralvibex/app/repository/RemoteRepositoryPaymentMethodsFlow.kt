/*
 * Wraps the payment-methods call in a flow that emits one GatewayResponse per collection, mapping
 * any error thrown by the call to a response whose data is null.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.PaymentMethodDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun RemoteRepository.paymentMethods(): Flow<GatewayResponse<List<PaymentMethodDto>>> = flow {
    emit(
        runCatching { api.paymentMethods() }
            .getOrElse { e ->
                if (e is HttpException) {
                    // The status that matches UNAUTHORIZED keeps that code so callers can tell it
                    // apart; other statuses collapse to FAILURE, with "HTTP <code>" used for a
                    // blank message.
                    val code = e.code()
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
