/*
 * Keeps the gateway root URL current by polling a remote config file. initialize starts a loop in
 * this object's IO scope that calls fetchFromRemote about once an hour. That call downloads JSON,
 * checks its "log" string through normalize and checkNormalize, and writes it to
 * HttpConfig.dynamicDomain. Readers get the value raw through ROOT_URL or with a trailing slash
 * through currentRoot. uiState turns true after an accepted replacement and nothing here sets it
 * back.
 */
package com.ralvibex.app.repository

import android.text.TextUtils

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONObject

import timber.log.Timber

object GatewayUrlConfig : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val _uiState = MutableStateFlow(value = false)
    val uiState: StateFlow<Boolean> = _uiState.asStateFlow()

    // 上次拉取动态域名的时间（仅内存，进程启动时为 0）
    private val dynamicDomainRequestTime = AtomicLong(0L)

    val ROOT_URL get() = HttpConfig.dynamicDomain

    /**
     * Built lazily with only a body-level logging interceptor, so the config request carries none
     * of the headers this client does not add.
     */
    private val okHttp: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(timeout = 30, unit = TimeUnit.SECONDS)
            .readTimeout(timeout = 30, unit = TimeUnit.SECONDS)
            .writeTimeout(timeout = 30, unit = TimeUnit.SECONDS)
            .addInterceptor(interceptor = HttpLoggingInterceptor {
                Timber.tag("GatewayUrlConfig").d(it)
            }.apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .build()
    }

    fun initialize(): Job = launch {
        while (true) {
            // The stamp starts at 0, so the first pass fetches at once. Later passes wake every 30
            // minutes. After a fetch at t0, checks at t0+30 and t0+60 see 30 minutes, then just
            // over 60 (the fetch time added), so the next fetch comes shortly after the hour.
            val difference = System.currentTimeMillis() - dynamicDomainRequestTime.get()
            if (difference > TimeUnit.HOURS.toMillis(1)) {
                // The time is stamped before fetching, so a failed fetch, whose error runCatching
                // swallows, still waits the full interval.
                dynamicDomainRequestTime.set(System.currentTimeMillis())
                fetchFromRemote()
            } else {
                delay(timeMillis = TimeUnit.MINUTES.toMillis(30))
            }
        }
    }

    /** 动态网关根 URL。 */
    fun currentRoot(): HttpUrl =
        normalize(HttpConfig.dynamicDomain).toHttpUrl()

    private suspend fun fetchFromRemote(): Result<Unit> = withContext(context = Dispatchers.IO) {
        runCatching {
            val request = Request.Builder()
                .url(url = System.getProperty("ralvibex.gateway.url", "https://gateway-config.example/gateway.log"))
                .get()
                .build()
            okHttp.newCall(request = request).execute().use { response ->
                // 仅在 HTTP 成功时解析。
                if (response.isSuccessful) {
                    val text = response.body!!.string()
                    val json = JSONObject(text)
                    val log = json.optString("log")
                    // 校验 normalize 后仍是合法 URL 才替换域名。
                    if (checkNormalize(log)) {
                        HttpConfig.dynamicDomain = log
                        _uiState.update { true }
                    }
                }
            }
        }
    }

    /** 与 [normalize] 结果一致且能被解析为 [HttpUrl] 时认为域名可用。 */
    private fun checkNormalize(log: String): Boolean =
        normalize(log).toHttpUrlOrNull() != null

    private fun normalize(raw: String?): String {
        if (TextUtils.isEmpty(raw)) return ""
        // Whitespace-only input trims to empty and becomes "/". That has no scheme, so
        // checkNormalize rejects it.
        val s = raw!!.trim()
        return if (s.endsWith("/")) s else "$s/"
    }
}
