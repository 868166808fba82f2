/*
 * Fetches the order list as a cold, one-item flow, so collectors get a GatewayResponse with null
 * data rather than an exception when the call itself throws.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.OrderListItemDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun RemoteRepository.orderList(): Flow<GatewayResponse<List<OrderListItemDto>>> = flow {
    emit(
        runCatching { api.orderList() }
            .getOrElse { e ->
                if (e is HttpException) {
                    val code = e.code()
                    GatewayResponse(
                        if (code == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE,
                        e.message?.takeIf { it.isNotBlank() } ?: "HTTP $code",
                        null
                    )
                } else {
                    // Non-HTTP failures, such as I/O errors, always report FAILURE and fall back
                    // to a fixed message when theirs is blank.
                    GatewayResponse(GatewayCodes.FAILURE, e.message?.takeIf { it.isNotBlank() } ?: "网络异常", null)
                }
            }
    )
}
