package com.gardatix.parse.model

/**
 * HTTPUpgrade 配置
 */
data class HttpUpgradeConfig(
    val path: String? = null,
    val host: String? = null,
    val headers: Map<String, String> = emptyMap()
)
