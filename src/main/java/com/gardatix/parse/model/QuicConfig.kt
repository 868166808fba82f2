/*
 * Holds three optional QUIC settings (security, key, header type), each defaulting to null.
 */
package com.gardatix.parse.model

data class QuicConfig(
    val security: String? = null,
    val key: String? = null,
    val headerType: String? = null
)
