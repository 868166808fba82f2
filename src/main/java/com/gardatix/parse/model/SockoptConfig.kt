/*
 * Holds socket options, each nullable and null by default, so unset differs from false or zero.
 */
package com.gardatix.parse.model

data class SockoptConfig(
    val mark: Int? = null,
    val tcpFastOpen: Boolean? = null,
    val tproxy: String? = null,
    val domainStrategy: String? = null
)
