package com.gardatix.parse.source

/** 回源加载配置. */
data class SourceLoaderConfig(
    val connectTimeoutMs: Int = 10_000,
    val readTimeoutMs: Int = 15_000,
    val maxBytes: Long = 8L * 1024L * 1024L, // 8 MiB
    val userAgent: String = "JCProxy/xray-parse",
    val followRedirects: Boolean = true,
    val extraHeaders: Map<String, String> = emptyMap()
)
