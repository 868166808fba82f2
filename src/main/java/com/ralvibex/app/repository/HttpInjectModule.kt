package com.ralvibex.app.repository

import android.os.Build
import com.ralvibex.app.storage.UserConfig
import java.util.UUID
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import timber.log.Timber

/**
 * 网络层 Koin 模块：Api（Retrofit）、RemoteRepository、UserRepository。
 *
 * The gateway root can change at run time ([GatewayUrlConfig] replaces [HttpConfig.dynamicDomain]),
 * while a Retrofit base URL is fixed. So Retrofit is built against a placeholder root and every
 * request is moved onto [GatewayUrlConfig.currentRoot] of that moment.
 */
object HttpInjectModule {
    private const val PLACEHOLDER_ROOT = "http://gateway.invalid/"

    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }

    val repositoryModule = module {
        single<Api> {
            // The device headers of AuthHeaderInterceptor are sent only once they are set.
            if (UserConfig.deviceId.isBlank()) UserConfig.deviceId = UUID.randomUUID().toString()
            if (UserConfig.deviceName.isBlank()) UserConfig.deviceName = "${Build.MANUFACTURER} ${Build.MODEL}".trim()
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    val path = request.url.toString().removePrefix(PLACEHOLDER_ROOT)
                    val url = GatewayUrlConfig.currentRoot().resolve(path) ?: request.url
                    chain.proceed(request.newBuilder().url(url).build())
                }
                .addInterceptor(AuthHeaderInterceptor())
                .addInterceptor(HttpLoggingInterceptor { Timber.tag("Http").d(it) }.apply {
                    level = HttpLoggingInterceptor.Level.HEADERS
                    redactHeader("token")
                    redactHeader("authtoken")
                })
                .build()
            Retrofit.Builder()
                .baseUrl(PLACEHOLDER_ROOT)
                .client(client)
                .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                .build()
                .create(Api::class.java)
        }
        single { RemoteRepository(get()) }
        single { UserRepository(get()) }
    }
}
