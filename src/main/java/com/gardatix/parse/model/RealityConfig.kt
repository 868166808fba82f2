/*
 * Holds reality settings; fingerprint defaults to "chrome", show to false, every other field to
 * null.
 */
package com.gardatix.parse.model

data class RealityConfig(
    val serverName: String? = null,
    val fingerprint: String? = "chrome",
    val publicKey: String? = null,
    val shortId: String? = null,
    val spiderX: String? = null,
    val show: Boolean = false
)
