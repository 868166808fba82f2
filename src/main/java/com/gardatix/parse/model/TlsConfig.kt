package com.gardatix.parse.model

/**
 * TLS 配置
 */
data class TlsConfig(
    val serverName: String? = null,
    val allowInsecure: Boolean = false,
    val alpn: List<String> = emptyList(),
    val fingerprint: String? = null,
    val publicKey: String? = null,
    val pinnedPeerCertSha256: String? = null
)
