/*
 * Turns a flat map of link query parameters into a StreamConfig. read picks a network name (type,
 * then network, default tcp) and a security name (xtls is folded into tls), then asks one builder
 * per transport and per security kind for its section. Because each network test matches different
 * values, at most one transport section is filled, and at most one of TLS or Reality, with the
 * rest left null. Builders mostly treat blank values as absent, and booleanFlag reads yes-style
 * flags. The object keeps no state, so calls need no order.
 */
package com.gardatix.parse.parse.xray

import com.gardatix.parse.model.GrpcConfig
import com.gardatix.parse.model.HttpTransportConfig
import com.gardatix.parse.model.HttpUpgradeConfig
import com.gardatix.parse.model.KcpConfig
import com.gardatix.parse.model.QuicConfig
import com.gardatix.parse.model.RealityConfig
import com.gardatix.parse.model.StreamConfig
import com.gardatix.parse.model.TcpConfig
import com.gardatix.parse.model.TlsConfig
import com.gardatix.parse.model.WsConfig
import com.gardatix.parse.model.XHttpConfig

internal object XrayStreamReader {

    /**
     * For example, security=xtls with type=raw gives security "tls" with a TlsConfig and a
     * TcpConfig, while type=foo keeps "foo" as the network and leaves every transport section
     * null.
     */
    fun read(query: Map<String, String>, fallbackSni: String? = null): StreamConfig {
        val network = (query["type"] ?: query["network"] ?: "tcp").lowercase()
        val rawSecurity = (query["security"] ?: "none").lowercase()
        val security = if (rawSecurity == "xtls") "tls" else rawSecurity
        val tls = if (security == "tls") buildTls(query, fallbackSni) else null
        val reality = if (security == "reality") buildReality(query, fallbackSni) else null
        val tcp = if (network == "tcp" || network == "raw") buildTcp(query) else null
        val ws = if (network == "ws") buildWs(query) else null
        val grpc = if (network == "grpc") buildGrpc(query) else null
        val http = if (network == "http" || network == "h2") buildHttp(query) else null
        val httpUpgrade = if (network == "httpupgrade") buildHttpUpgrade(query) else null
        val xhttp = if (network == "xhttp" || network == "splithttp") buildXHttp(query) else null
        val kcp = if (network == "kcp") buildKcp(query) else null
        val quic = if (network == "quic") buildQuic(query) else null
        return StreamConfig(network, security, tls, reality, tcp, ws, grpc, http, httpUpgrade, xhttp, kcp, quic)
    }

    private fun buildTls(query: Map<String, String>, fallbackSni: String?): TlsConfig {
        // The server name comes from sni, then peer, then host, then fallbackSni; only absent keys
        // fall through, so an empty sni value is kept as it is.
        val serverName = query["sni"] ?: query["peer"] ?: query["host"] ?: fallbackSni
        // For example, alpn "h2, http/1.1," becomes ["h2", "http/1.1"] after trimming and dropping
        // empty pieces.
        val alpn = query["alpn"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        // Any one of the three spellings set to a true value turns the flag on.
        val insecure = booleanFlag(query["allowInsecure"]) || booleanFlag(query["allow_insecure"]) || booleanFlag(query["insecure"])
        val fingerprint = query["fp"]?.takeIf { it.isNotBlank() }
        return TlsConfig(
            serverName = serverName,
            allowInsecure = insecure,
            alpn = alpn,
            fingerprint = fingerprint,
        )
    }

    private fun buildReality(query: Map<String, String>, fallbackSni: String?): RealityConfig {
        // Reality reads only sni before fallbackSni, unlike TLS, which also tries peer and host.
        val serverName = query["sni"] ?: fallbackSni
        // A missing or blank fp falls back to "chrome".
        val fingerprint = query["fp"]?.takeIf { it.isNotBlank() } ?: "chrome"
        return RealityConfig(
            serverName = serverName,
            fingerprint = fingerprint,
            publicKey = query["pbk"]?.takeIf { it.isNotBlank() },
            shortId = query["sid"]?.takeIf { it.isNotBlank() },
            spiderX = query["spx"]?.takeIf { it.isNotBlank() },
            false,
        )
    }

    private fun buildTcp(query: Map<String, String>): TcpConfig {
        val headerType = query["headerType"]?.takeIf { it.isNotBlank() } ?: "none"
        // Host is split on commas into a list, while a non-blank path is wrapped as a one-element
        // list.
        val host = query["host"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        val path = query["path"]?.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
        return TcpConfig(headerType, host, path)
    }

    private fun buildWs(query: Map<String, String>): WsConfig {
        var path = query["path"]?.takeIf { it.isNotBlank() }
        val host = query["host"]?.takeIf { it.isNotBlank() }
        val ed = query["ed"]
        // Carry the early-data size in the path unless it is already there.
        if (path != null && ed != null && ed.isNotBlank() && !path.contains("ed=")) {
            // For example, path "/ws" with ed "2048" becomes "/ws?ed=2048", and "/ws?a=1" becomes
            // "/ws?a=1&ed=2048"; without a path, ed is dropped.
            val sep = if (path.contains("?")) "&" else "?"
            path = "$path${sep}ed=$ed"
        }
        return WsConfig(path, host)
    }

    private fun buildGrpc(query: Map<String, String>): GrpcConfig {
        // When serviceName is missing or blank, path is used as the gRPC service name.
        val serviceName = query["serviceName"]?.takeIf { it.isNotBlank() }
            ?: query["path"]?.takeIf { it.isNotBlank() }
        return GrpcConfig(
            serviceName = serviceName,
            multiMode = (query["mode"] ?: "").equals("multi", ignoreCase = true),
            authority = query["authority"]?.takeIf { it.isNotBlank() },
        )
    }

    private fun buildHttp(query: Map<String, String>): HttpTransportConfig {
        // HTTP takes a comma-separated host list, whereas ws, httpupgrade and xhttp keep host as a
        // single string.
        val host = query["host"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        val path = query["path"]?.takeIf { it.isNotBlank() }
        val method = query["method"]?.takeIf { it.isNotBlank() }
        return HttpTransportConfig(host, path, method)
    }

    private fun buildHttpUpgrade(query: Map<String, String>): HttpUpgradeConfig {
        val path = query["path"]?.takeIf { it.isNotBlank() }
        val host = query["host"]?.takeIf { it.isNotBlank() }
        return HttpUpgradeConfig(path, host)
    }

    private fun buildXHttp(query: Map<String, String>): XHttpConfig {
        val path = query["path"]?.takeIf { it.isNotBlank() }
        val host = query["host"]?.takeIf { it.isNotBlank() }
        val mode = query["mode"]?.takeIf { it.isNotBlank() }
        val extra = query["extra"]?.takeIf { it.isNotBlank() }
        // extra is passed on as the raw, unparsed string.
        return XHttpConfig(path, host, mode, extra = extra)
    }

    private fun buildKcp(query: Map<String, String>): KcpConfig {
        val headerType = query["headerType"]?.takeIf { it.isNotBlank() } ?: "none"
        val seed = query["seed"]?.takeIf { it.isNotBlank() }
        return KcpConfig(headerType = headerType, seed = seed)
    }

    private fun buildQuic(query: Map<String, String>): QuicConfig {
        // Unlike tcp and kcp, a missing headerType stays null here.
        return QuicConfig(
            security = query["quicSecurity"]?.takeIf { it.isNotBlank() },
            key = query["key"]?.takeIf { it.isNotBlank() },
            headerType = query["headerType"]?.takeIf { it.isNotBlank() },
        )
    }

    /**
     * Null or blank gives false; "TRUE" or "Yes" gives true; any other word, such as "on", gives
     * false.
     */
    private fun booleanFlag(value: String?): Boolean {
        if (value.isNullOrBlank()) return false
        val lower = value.lowercase()
        return lower == "1" || lower == "yes" || lower == "true"
    }
}
