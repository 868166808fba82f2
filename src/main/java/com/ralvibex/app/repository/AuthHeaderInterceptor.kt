/*
 * Reads UserConfig afresh on every request, so a changed token or device value applies to the next
 * call without rebuilding the client.
 */
package com.ralvibex.app.repository

import com.ralvibex.app.storage.UserConfig

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为请求附加非空白的请求头：
 * token, authtoken, devicetype, deviceid, devicename
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any value the request already had under that name, so a stored value
        // wins over a per-call one. A blank stored value leaves the request's own header
        // untouched.
        UserConfig.token.takeIf { it.isNotBlank() }?.let { builder.header("token", it) }
        UserConfig.authToken.takeIf { it.isNotBlank() }?.let { builder.header("authtoken", it) }
        UserConfig.deviceType.takeIf { it.isNotBlank() }?.let { builder.header("devicetype", it) }
        UserConfig.deviceId.takeIf { it.isNotBlank() }?.let { builder.header("deviceid", it) }
        UserConfig.deviceName.takeIf { it.isNotBlank() }?.let { builder.header("devicename", it) }
        return chain.proceed(builder.build())
    }
}
