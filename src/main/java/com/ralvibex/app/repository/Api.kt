/*
 * Declares the app's gateway HTTP endpoints as a Retrofit interface. Each suspend method maps to
 * one relative path under app/ and sends either a @Body object, a query parameter or nothing. Each
 * returns the server's GatewayResponse envelope around a typed payload. The paths have no leading
 * slash, so Retrofit resolves them against the base URL's path, which must therefore end in "/".
 * No method declares headers, so auth and device headers must come from the interceptors on the
 * client.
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * For a suspend method with a plain return type, Retrofit returns the parsed body only on a 2xx
 * status. Any other status is thrown as HttpException and never reaches the GatewayResponse, and
 * network errors surface as IOException.
 */
interface Api {
    @POST("app/sendCode")
    suspend fun sendCode(@Body body: SendCodeRequest): GatewayResponse<SendCodeResponse>

    /**
     * Returns the same LoginResponse payload type as login, so the result of a successful
     * registration has the same shape as a login result.
     */
    @POST("app/register")
    suspend fun register(@Body body: RegisterRequest): GatewayResponse<LoginResponse>

    @POST("app/login")
    suspend fun login(@Body body: LoginRequest): GatewayResponse<LoginResponse>

    @POST("app/forget")
    suspend fun forgetPassword(@Body body: ForgetPasswordRequest): GatewayResponse<ForgetPasswordResponse>

    @GET("app/userInfo")
    suspend fun userInfo(): GatewayResponse<UserInfoResponse>

    @POST("app/changePassword")
    suspend fun changePassword(@Body body: ChangePasswordRequest): GatewayResponse<ChangePasswordResponse>

    @GET("app/invite/info")
    suspend fun inviteInfo(): GatewayResponse<InviteInfoResponse>

    /**
     * Here and in the other list endpoints the payload is parsed as a List, so a payload that is
     * not a JSON array fails deserialization instead of yielding an empty list.
     */
    @GET("app/invite/commission")
    suspend fun inviteCommission(): GatewayResponse<List<InviteCommissionItem>>

    @POST("app/logout")
    suspend fun logout(): GatewayResponse<LogoutResponse>

    @GET("app/setting")
    suspend fun appSetting(): GatewayResponse<AppSettingResponse>

    @GET("app/subscribe")
    suspend fun subscribe(): GatewayResponse<List<SubscribeInfoResponse>>

    @GET("app/device/list")
    suspend fun deviceList(): GatewayResponse<DeviceListResponse>

    @POST("app/device/unbind")
    suspend fun deviceUnbind(@Body body: DeviceUnbindRequest): GatewayResponse<DeviceUnbindResponse>

    @GET("app/plans")
    suspend fun plans(): GatewayResponse<List<PlansPlanDto>>

    @GET("app/order/list")
    suspend fun orderList(): GatewayResponse<List<OrderListItemDto>>

    @POST("app/order/create")
    suspend fun orderCreate(@Body body: OrderCreateRequest): GatewayResponse<OrderCreateResponse>

    @POST("app/coupon/check")
    suspend fun couponCheck(@Body body: CouponCheckRequest): GatewayResponse<CouponCheckResponse>

    @GET("app/order/paymentMethod")
    suspend fun paymentMethods(): GatewayResponse<List<PaymentMethodDto>>

    @POST("app/order/cancel")
    suspend fun orderCancel(@Body body: OrderCancelRequest): GatewayResponse<OrderCancelResponse>

    /**
     * tradeNo is sent as a URL-encoded query parameter; for example, "A1" requests
     * app/order/check?trade_no=A1.
     */
    @GET("app/order/check")
    suspend fun orderCheck(@Query("trade_no") tradeNo: String): GatewayResponse<OrderCheckResponse>

    @POST("app/order/orderPay")
    suspend fun orderPay(@Body body: OrderPayRequest): GatewayResponse<OrderPayResponse>

    /**
     * The Int is sent as its decimal text; for example, 1 requests app/version?device_type=1.
     */
    @GET("app/version")
    suspend fun version(@Query("device_type") deviceType: Int): GatewayResponse<AppVersionResponse>

    @GET("app/banner/list")
    suspend fun bannerList(): GatewayResponse<List<BannerDto>>
}
