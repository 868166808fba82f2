/*
 * Holds TCP header settings: header type defaults to "none", host and path lists to empty.
 */
package com.gardatix.parse.model

data class TcpConfig(
    val headerType: String = "none",
    val httpHost: List<String> = emptyList(),
    val httpPath: List<String> = emptyList()
)
