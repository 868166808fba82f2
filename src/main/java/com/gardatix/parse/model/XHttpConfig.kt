package com.gardatix.parse.model

/**
 * XHTTP 配置
 */
data class XHttpConfig(
    val path: String? = null,
    val host: String? = null,
    val mode: String? = null,
    val headers: Map<String, String> = emptyMap(),
    val extra: String? = null
)
