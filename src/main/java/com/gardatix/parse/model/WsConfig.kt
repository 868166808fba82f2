package com.gardatix.parse.model

/**
 * WebSocket 配置
 */
data class WsConfig(
    val path: String? = null,
    val host: String? = null,
    val headers: Map<String, String> = emptyMap()
)
