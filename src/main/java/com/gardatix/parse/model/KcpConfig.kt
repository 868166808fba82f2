package com.gardatix.parse.model

/**
 * mKCP 配置. Every field defaults to null, so unset options are left out of kcpSettings.
 */
data class KcpConfig(
    val mtu: Int? = null,
    val tti: Int? = null,
    val uplinkCapacity: Int? = null,
    val downlinkCapacity: Int? = null,
    val congestion: Boolean? = null,
    val readBufferSize: Int? = null,
    val writeBufferSize: Int? = null,
    val headerType: String? = null,
    val seed: String? = null
)
