/*
 * Loads the plan list through the API inside a single-emission flow, so the network call runs
 * again on each collection and errors arrive as GatewayResponse values instead of exceptions.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.PlansPlanDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

fun RemoteRepository.plans(): Flow<GatewayResponse<List<PlansPlanDto>>> = flow {
    emit(
        runCatching { api.plans() }
            .getOrElse { e ->
                if (e is HttpException) {
                    val code = e.code()
                    GatewayResponse(
                        if (code == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE,
                        e.message?.takeIf { it.isNotBlank() } ?: "HTTP $code",
                        null
                    )
                } else {
                    // Errors other than HttpException carry FAILURE and their own non-blank
                    // message, or else a fixed fallback.
                    GatewayResponse(GatewayCodes.FAILURE, e.message?.takeIf { it.isNotBlank() } ?: "网络异常", null)
                }
            }
    )
}
