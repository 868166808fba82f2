/*
 * Posts the CouponCheckRequest held by this instance to the coupon-check endpoint and emits
 * exactly one GatewayResponse. Thrown errors are folded into that response with null data, so the
 * collector handles success and failure on the same path.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.CouponCheckRequest
import com.ralvibex.app.model.CouponCheckResponse
import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

class CouponCheckGatewayFlow(
    private val repository: RemoteRepository,
    private val request: CouponCheckRequest,
) {
    suspend fun emitTo(collector: FlowCollector<GatewayResponse<CouponCheckResponse>>) {
        val response = try {
            repository.api.couponCheck(request)
        } catch (throwable: Throwable) {
            // HTTP errors keep UNAUTHORIZED only when the status matches it and otherwise map to
            // FAILURE. Every other throwable maps to FAILURE with its message, or a fixed fallback
            // when the message is blank.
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
