/*
 * Models proxy server endpoints as a sealed hierarchy of immutable data classes, one per protocol.
 * Each variant overrides address, port and remark, and fixes protocol to its own ProtocolType
 * constant. Callers can therefore read the shared fields without knowing the variant, or use an
 * exhaustive when over the subclasses to reach protocol-specific settings. Required address and
 * port come after defaulted parameters, so callers that skip defaults must pass named arguments.
 */
package com.gardatix.parse.model

sealed class ProxyNode {
    abstract val address: String
    abstract val port: Int
    abstract val remark: String?
    abstract val protocol: ProtocolType

    data class Vless(
        val uuid: String,
        val flow: String? = null,
        val encryption: String = "none",
        override val address: String,
        override val port: Int,
        val stream: StreamConfig = StreamConfig(),
        override val remark: String? = null
    ) : ProxyNode() {
        /**
         * Declared in the body rather than the constructor, so protocol is left out of the data
         * class's equals, hashCode, copy and toString; two nodes differing only by variant still
         * compare unequal because their classes differ.
         */
        override val protocol = ProtocolType.VLESS
    }

    data class Vmess(
        val uuid: String,
        val alterId: Int = 0,
        val security: String = "auto",
        override val address: String,
        override val port: Int,
        val stream: StreamConfig = StreamConfig(),
        override val remark: String? = null
    ) : ProxyNode() {
        override val protocol = ProtocolType.VMESS
    }

    /**
     * Unlike the other variants that carry a StreamConfig, the default stream here passes security
     * = "tls" instead of using the no-argument constructor.
     */
    data class Trojan(
        val password: String,
        val email: String? = null,
        val level: Int? = null,
        override val address: String,
        override val port: Int,
        val stream: StreamConfig = StreamConfig(security = "tls"),
        override val remark: String? = null
    ) : ProxyNode() {
        override val protocol = ProtocolType.TROJAN
    }

    data class Shadowsocks(
        val method: String,
        val password: String,
        val uot: Boolean = false,
        val uotVersion: Int? = null,
        val level: Int? = null,
        override val address: String,
        override val port: Int,
        val stream: StreamConfig = StreamConfig(),
        override val remark: String? = null
    ) : ProxyNode() {
        override val protocol = ProtocolType.SHADOWSOCKS
    }

    data class Http(
        val username: String? = null,
        val password: String? = null,
        val tls: Boolean = false,
        override val address: String,
        override val port: Int,
        val stream: StreamConfig = StreamConfig(),
        override val remark: String? = null
    ) : ProxyNode() {
        override val protocol = ProtocolType.HTTP
    }

    data class Socks(
        val username: String? = null,
        val password: String? = null,
        val version: String = "5",
        override val address: String,
        override val port: Int,
        val stream: StreamConfig = StreamConfig(),
        override val remark: String? = null
    ) : ProxyNode() {
        override val protocol = ProtocolType.SOCKS
    }

    /**
     * Has no StreamConfig and keeps TLS-related settings (serverName, allowInsecure, alpn
     * defaulting to h3, fingerprint, pinned certificate hash) as its own fields; up, down and
     * portHoppingInterval are held as strings with string defaults.
     */
    data class Hysteria2(
        val password: String,
        val serverName: String? = null,
        val allowInsecure: Boolean = false,
        val alpn: List<String> = listOf("h3"),
        val fingerprint: String? = null,
        val pinnedPeerCertSha256: String? = null,
        val up: String = "0",
        val down: String = "0",
        val portHopping: String? = null,
        val portHoppingInterval: String = "30",
        val obfsType: String? = null,
        val obfsPassword: String? = null,
        override val address: String,
        override val port: Int,
        override val remark: String? = null
    ) : ProxyNode() {
        override val protocol = ProtocolType.HYSTERIA2
    }
}
