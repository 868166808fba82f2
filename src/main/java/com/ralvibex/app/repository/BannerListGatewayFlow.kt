/*
 * Loads the banner list through the repository's API and emits a single GatewayResponse. Any
 * exception is turned into a response whose data is null, so nothing is thrown to the collector
 * from the call itself.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.BannerDto
import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.HttpException

class BannerListGatewayFlow(
    private val repository: RemoteRepository,
) {
    suspend fun emitTo(collector: FlowCollector<GatewayResponse<List<BannerDto>>>) {
        val response = try {
            repository.api.bannerList()
        } catch (throwable: Throwable) {
            // Non-HTTP exceptions, such as I/O errors, always yield FAILURE. They fall back to a
            // fixed text when their message is null or blank.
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
        // The emit sits outside the try, so an exception thrown by the collector is not converted
        // into a failure response.
        collector.emit(response)
    }
}
