package com.ralvibex.app.repository

import com.ralvibex.app.model.DeviceListResponse
import com.ralvibex.app.model.DeviceUnbindRequest
import com.ralvibex.app.model.DeviceUnbindResponse
import com.ralvibex.app.model.ForgetPasswordRequest
import com.ralvibex.app.model.ForgetPasswordResponse
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.InviteCommissionItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

/**
 * Each method returns a cold flow that emits exactly one GatewayResponse. A failed call becomes a
 * response with null data instead of an exception, so collectors see errors only through code and
 * msg. Each collection sends the request again.
 */
class RemoteRepository(private val api: Api) {

    fun deviceList(): Flow<GatewayResponse<DeviceListResponse>> = flow {
        emit(try {
            api.deviceList()
        } catch (e: Throwable) {
            // Failures without an HTTP response get code 0 and a fixed fallback text when their
            // message is blank.
            when (e) {
                is HttpException -> {
                    // A blank or missing message falls back to the status, e.g. "HTTP 503".
                    val code = e.code()
                    // Only 401 is kept as a status. Every other HTTP error, such as 404 or 503,
                    // becomes code 0, the same as a non-HTTP failure, so 401 is the only status
                    // callers can single out.
                    GatewayResponse(
                        code = if (code == 401) 401 else 0,
                        msg = e.message?.takeIf { it.isNotBlank() } ?: "HTTP $code",
                        data = null,
                    )
                }
                else -> GatewayResponse(code = 0, msg = e.message?.takeIf { it.isNotBlank() } ?: "网络异常", data = null)
            }
        })
    }

    fun deviceUnbind(body: DeviceUnbindRequest): Flow<GatewayResponse<DeviceUnbindResponse>> = flow {
        emit(try {
            api.deviceUnbind(body)
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    GatewayResponse(
                        code = if (code == 401) 401 else 0,
                        msg = e.message?.takeIf { it.isNotBlank() } ?: "HTTP $code",
                        data = null,
                    )
                }
                else -> GatewayResponse(code = 0, msg = e.message?.takeIf { it.isNotBlank() } ?: "网络异常", data = null)
            }
        })
    }

    fun forgetPassword(body: ForgetPasswordRequest): Flow<GatewayResponse<ForgetPasswordResponse>> = flow {
        emit(try {
            api.forgetPassword(body)
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    GatewayResponse(
                        code = if (code == 401) 401 else 0,
                        msg = e.message?.takeIf { it.isNotBlank() } ?: "HTTP $code",
                        data = null,
                    )
                }
                else -> GatewayResponse(code = 0, msg = e.message?.takeIf { it.isNotBlank() } ?: "网络异常", data = null)
            }
        })
    }

    fun inviteCommission(): Flow<GatewayResponse<List<InviteCommissionItem>>> = flow {
        emit(try {
            api.inviteCommission()
        } catch (e: Throwable) {
            when (e) {
                is HttpException -> {
                    val code = e.code()
                    GatewayResponse(
                        code = if (code == 401) 401 else 0,
                        msg = e.message?.takeIf { it.isNotBlank() } ?: "HTTP $code",
                        data = null,
                    )
                }
                else -> GatewayResponse(code = 0, msg = e.message?.takeIf { it.isNotBlank() } ?: "网络异常", data = null)
            }
        })
    }
}
