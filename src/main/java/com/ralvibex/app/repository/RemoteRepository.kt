/*
 * Wraps every call on the Api so callers get a GatewayResponse instead of an exception. Most
 * endpoints return a cold flow built by gatewayFlow, while orderCreate and orderPay are suspend
 * functions built by gatewayCall. Both helpers share the same mapping: the API's own response is
 * passed through, and a thrown exception becomes an error response with null data. Some methods
 * build the request body from plain arguments (sendCode, login, orderCancel), while others forward
 * a body the caller built. The only state is the api reference, so one instance can serve
 * concurrent callers.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.model.AppSettingResponse
import com.ralvibex.app.model.AppVersionResponse
import com.ralvibex.app.model.BannerDto
import com.ralvibex.app.model.ChangePasswordRequest
import com.ralvibex.app.model.ChangePasswordResponse
import com.ralvibex.app.model.CouponCheckRequest
import com.ralvibex.app.model.CouponCheckResponse
import com.ralvibex.app.model.DeviceListResponse
import com.ralvibex.app.model.DeviceUnbindRequest
import com.ralvibex.app.model.DeviceUnbindResponse
import com.ralvibex.app.model.ForgetPasswordRequest
import com.ralvibex.app.model.ForgetPasswordResponse
import com.ralvibex.app.model.GatewayCodes
import com.ralvibex.app.model.GatewayResponse
import com.ralvibex.app.model.InviteCommissionItem
import com.ralvibex.app.model.InviteInfoResponse
import com.ralvibex.app.model.LoginRequest
import com.ralvibex.app.model.LoginResponse
import com.ralvibex.app.model.LogoutResponse
import com.ralvibex.app.model.OrderCancelRequest
import com.ralvibex.app.model.OrderCancelResponse
import com.ralvibex.app.model.OrderCheckResponse
import com.ralvibex.app.model.OrderCreateRequest
import com.ralvibex.app.model.OrderCreateResponse
import com.ralvibex.app.model.OrderListItemDto
import com.ralvibex.app.model.OrderPayRequest
import com.ralvibex.app.model.OrderPayResponse
import com.ralvibex.app.model.PaymentMethodDto
import com.ralvibex.app.model.PlansPlanDto
import com.ralvibex.app.model.RegisterRequest
import com.ralvibex.app.model.SendCodeRequest
import com.ralvibex.app.model.SendCodeResponse
import com.ralvibex.app.model.SubscribeInfoResponse
import com.ralvibex.app.model.UserInfoResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

/**
 * 远程仓库：聚合对后端 API 的访问。
 *
 * 请求抛出的异常统一映射为 [GatewayResponse]：HTTP 401 保留 401 码，其余为 0。
 */
class RemoteRepository(internal val api: Api) {

    /** 将 API 调用封装为 Flow，异常时 emit 一条错误响应 */
    private fun <T> gatewayFlow(block: suspend () -> GatewayResponse<T>): Flow<GatewayResponse<T>> =
        flow {
            // The request runs only when the flow is collected, and runs again on each new
            // collection. The flow emits exactly one value: either the API's response or an error
            // response built below, so an exception from block never reaches the collector.
            emit(runCatching { block() }.getOrElse { throwable ->
                if (throwable is HttpException) {
                    // Only the HTTP status is used for the code. For example, a 500 becomes
                    // FAILURE, while a status equal to GatewayCodes.UNAUTHORIZED keeps that code,
                    // which lets callers tell an expired session apart from other failures.
                    val code = throwable.code()
                    // A null or blank exception message falls back to the status text, for example
                    // "HTTP 503".
                    val message = throwable.message?.takeIf { it.isNotBlank() } ?: "HTTP $code"
                    GatewayResponse(code = if (code == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE, message = message, data = null)
                } else {
                    // Any other throwable, such as an I/O or parsing error, also becomes FAILURE.
                    // It carries its own message, or the fixed network-error text when that
                    // message is null or blank.
                    GatewayResponse(code = GatewayCodes.FAILURE, message = throwable.message?.takeIf { it.isNotBlank() } ?: "网络异常", data = null)
                }
            })
        }

    /** 挂起调用版，异常时直接返回错误响应 */
    private suspend fun <T> gatewayCall(block: suspend () -> GatewayResponse<T>): GatewayResponse<T> =
        runCatching { block() }.getOrElse { throwable ->
            if (throwable is HttpException) {
                // This is the same mapping as gatewayFlow, applied directly to the suspend result,
                // so the two helpers must be kept in step when error codes or messages change.
                val code = throwable.code()
                val message = throwable.message?.takeIf { it.isNotBlank() } ?: "HTTP $code"
                GatewayResponse(code = if (code == GatewayCodes.UNAUTHORIZED) GatewayCodes.UNAUTHORIZED else GatewayCodes.FAILURE, message = message, data = null)
            } else {
                GatewayResponse(code = GatewayCodes.FAILURE, message = throwable.message?.takeIf { it.isNotBlank() } ?: "网络异常", data = null)
            }
        }

    /**
     * Order creation and payment use the suspend form, so the request is sent once per call rather
     * than once per collection.
     */
    suspend fun orderCreate(body: OrderCreateRequest): GatewayResponse<OrderCreateResponse> = gatewayCall {
        api.orderCreate(body)
    }

    suspend fun orderPay(body: OrderPayRequest): GatewayResponse<OrderPayResponse> = gatewayCall {
        api.orderPay(body)
    }

    /**
     * Flow-returning methods send nothing until collected, and collecting the same flow twice
     * sends the request twice.
     */
    fun sendCode(email: String): Flow<GatewayResponse<SendCodeResponse>> =
        gatewayFlow { api.sendCode(SendCodeRequest(email)) }

    fun register(body: RegisterRequest): Flow<GatewayResponse<LoginResponse>> =
        gatewayFlow { api.register(body) }

    /**
     * The credentials are wrapped into a LoginRequest here, so callers never build that body
     * themselves.
     */
    fun login(email: String, password: String): Flow<GatewayResponse<LoginResponse>> =
        gatewayFlow { api.login(LoginRequest(email, password)) }

    fun forgetPassword(body: ForgetPasswordRequest): Flow<GatewayResponse<ForgetPasswordResponse>> =
        gatewayFlow { api.forgetPassword(body) }

    fun logout(): Flow<GatewayResponse<LogoutResponse>> = gatewayFlow { api.logout() }

    fun userInfo(): Flow<GatewayResponse<UserInfoResponse>> = gatewayFlow { api.userInfo() }

    fun subscribe(): Flow<GatewayResponse<List<SubscribeInfoResponse>>> = gatewayFlow { api.subscribe() }

    fun bannerList(): Flow<GatewayResponse<List<BannerDto>>> = gatewayFlow { api.bannerList() }

    fun appSetting(): Flow<GatewayResponse<AppSettingResponse>> = gatewayFlow { api.appSetting() }

    fun changePassword(body: ChangePasswordRequest): Flow<GatewayResponse<ChangePasswordResponse>> =
        gatewayFlow { api.changePassword(body) }

    fun plans(): Flow<GatewayResponse<List<PlansPlanDto>>> = gatewayFlow { api.plans() }

    /**
     * Because each collection repeats the call, re-collecting this flow polls the order status
     * again.
     */
    fun orderCheck(tradeNo: String): Flow<GatewayResponse<OrderCheckResponse>> =
        gatewayFlow { api.orderCheck(tradeNo = tradeNo) }

    fun orderList(): Flow<GatewayResponse<List<OrderListItemDto>>> = gatewayFlow { api.orderList() }

    fun paymentMethods(): Flow<GatewayResponse<List<PaymentMethodDto>>> = gatewayFlow { api.paymentMethods() }

    /**
     * Only the trade number is needed; the cancel request body is built from it here.
     */
    fun orderCancel(tradeNo: String): Flow<GatewayResponse<OrderCancelResponse>> =
        gatewayFlow { api.orderCancel(OrderCancelRequest(tradeNo)) }

    fun couponCheck(body: CouponCheckRequest): Flow<GatewayResponse<CouponCheckResponse>> =
        gatewayFlow { api.couponCheck(body) }

    fun inviteInfo(): Flow<GatewayResponse<InviteInfoResponse>> = gatewayFlow { api.inviteInfo() }

    fun inviteCommission(): Flow<GatewayResponse<List<InviteCommissionItem>>> = gatewayFlow { api.inviteCommission() }

    fun deviceList(): Flow<GatewayResponse<DeviceListResponse>> = gatewayFlow { api.deviceList() }

    fun deviceUnbind(body: DeviceUnbindRequest): Flow<GatewayResponse<DeviceUnbindResponse>> =
        gatewayFlow { api.deviceUnbind(body) }

    /**
     * deviceType is forwarded unchanged and unchecked, so its accepted values are whatever the
     * Api's version endpoint accepts.
     */
    fun version(deviceType: Int): Flow<GatewayResponse<AppVersionResponse>> =
        gatewayFlow { api.version(deviceType) }
}
