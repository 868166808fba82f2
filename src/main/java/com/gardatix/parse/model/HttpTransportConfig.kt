package com.gardatix.parse.model

/**
 * HTTP/2 传输配置；each header name maps to all its values.
 */
data class HttpTransportConfig(
    val host: List<String> = emptyList(),
    val path: String? = null,
    val method: String? = null,
    val headers: Map<String, List<String>> = emptyMap()
)
