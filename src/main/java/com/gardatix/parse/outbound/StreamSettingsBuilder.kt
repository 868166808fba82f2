/*
 * Turns a parsed stream description into the `streamSettings` JSON of an outbound. `build` first
 * normalises and checks the network through `resolveNetwork`, then writes `network` and
 * `security`. It then calls at most one transport builder, chosen by network, and at most one
 * security builder, chosen by security, and adds socket options last. Every builder is a stateless
 * function from one config object to a JsonObject, and most optional fields are left out when null
 * or blank.
 */
package com.gardatix.parse.outbound

import com.gardatix.parse.model.GrpcConfig
import com.gardatix.parse.model.HttpTransportConfig
import com.gardatix.parse.model.HttpUpgradeConfig
import com.gardatix.parse.model.KcpConfig
import com.gardatix.parse.model.QuicConfig
import com.gardatix.parse.model.RealityConfig
import com.gardatix.parse.model.SockoptConfig
import com.gardatix.parse.model.StreamConfig
import com.gardatix.parse.model.TcpConfig
import com.gardatix.parse.model.TlsConfig
import com.gardatix.parse.model.WsConfig
import com.gardatix.parse.model.XHttpConfig

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Converts [StreamConfig] into an outbound `streamSettings` JsonObject.
 * Covers the transports tcp, raw, ws, grpc, httpupgrade, http/h2,
 * xhttp/splithttp, kcp and quic.
 *
 * Security block: tls / reality.
 */
object StreamSettingsBuilder {

    /**
     * Transports that can pair with security=reality.
     */
    private val REALITY_COMPATIBLE_NETWORKS = setOf("tcp", "raw", "grpc", "xhttp", "splithttp")

    /**
     * Only the config that matches the chosen network is read. With network "WS" and security
     * "TLS", the output holds "ws", "tls", wsSettings and tlsSettings, and any tcp or grpc config
     * is ignored. If the matching config is null, the settings key is simply absent.
     */
    fun build(stream: StreamConfig): JsonObject = buildJsonObject {
        // This runs before any key is written, so a rejected REALITY pairing throws out of `build`
        // and no partial object is returned.
        val network = resolveNetwork(stream)
        put("network", network)
        // Security is lowercased but not checked against a list. A value such as "none" is copied
        // through as is and adds no security block.
        put("security", stream.security.lowercase())

        // Transport-specific settings
        when (network) {
            "kcp" -> stream.kcp?.let { put("kcpSettings", buildKcp(it)) }
            "raw", "tcp" -> stream.tcp?.let { put("tcpSettings", buildTcp(it)) }
            "ws" -> stream.ws?.let { put("wsSettings", buildWs(it)) }
            "grpc" -> stream.grpc?.let { put("grpcSettings", buildGrpc(it)) }
            "h2", "http" -> stream.h2?.let { put("httpSettings", buildHttp(it)) }
            "httpupgrade" -> stream.httpUpgrade?.let { put("httpupgradeSettings", buildHttpUpgrade(it)) }
            "xhttp", "splithttp" -> stream.xhttp?.let { put("xhttpSettings", buildXHttp(it)) }
            "quic" -> stream.quic?.let { put("quicSettings", buildQuic(it)) }
            // other networks get no transport settings
        }

        // Security
        when (stream.security.lowercase()) {
            "tls" -> stream.tls?.let { put("tlsSettings", buildTls(it)) }
            "reality" -> stream.reality?.let { put("realitySettings", buildReality(it)) }
        }

        // Socket options
        stream.sockopt?.let { put("sockopt", buildSockopt(it)) }
    }

    /**
     * Normalize and validate the effective stream transport.
     *
     * Rules:
     * - lowercase `network` / `security`
     * - with security=reality, only tcp / raw / grpc / xhttp / splithttp are allowed;
     *   any other network throws [IllegalArgumentException]
     */
    private fun resolveNetwork(stream: StreamConfig): String {
        val network = stream.network.lowercase()
        val security = stream.security.lowercase()

        // The set holds lowercase names, so this check only works after lowercasing. For example,
        // "Raw" with "REALITY" passes as "raw", while "ws" with "reality" throws.
        if (security == "reality" && network !in REALITY_COMPATIBLE_NETWORKS) {
            throw IllegalArgumentException(
                "REALITY is incompatible with transport network=$network (supported: ${REALITY_COMPATIBLE_NETWORKS.joinToString()})"
            )
        }

        return network
    }

    private fun buildTcp(tcp: TcpConfig) = buildJsonObject {
        put("header", buildJsonObject {
            put("type", tcp.headerType.ifBlank { "none" })
            // The request block depends on an exact, case-sensitive match on the raw `headerType`.
            // The `type` above instead falls back to "none" only when it is blank.
            if (tcp.headerType == "http") {
                put("request", buildJsonObject {
                    // Version and method are fixed. Path and Host are written as arrays and left
                    // out entirely when their lists are empty.
                    put("version", "1.1")
                    put("method", "GET")
                    if (tcp.httpPath.isNotEmpty()) {
                        put("path", buildJsonArray { tcp.httpPath.forEach { add(it) } })
                    }
                    if (tcp.httpHost.isNotEmpty()) {
                        put("headers", buildJsonObject {
                            put("Host", buildJsonArray { tcp.httpHost.forEach { add(it) } })
                        })
                    }
                })
            }
        })
    }

    private fun buildWs(ws: WsConfig) = buildJsonObject {
        ws.path?.takeIf { it.isNotBlank() }?.let { put("path", it) }

        // The headers object is always written, even when empty.
        // `ws.host` is only used as a Host header when no Host header
        // (case-insensitive) is already present.
        val outboundHeaders = buildMap {
            // `buildMap` keeps insertion order, so the configured headers come first in their own
            // order and an added Host comes last.
            ws.headers.forEach { (k, v) -> put(k, v) }
            // For example, headers {"host": "a"} with `ws.host` "b" keep only "host": "a". With no
            // headers at all, the result is {"Host": "b"}.
            if (!ws.host.isNullOrBlank() && keys.none { it.equals("Host", ignoreCase = true) }) {
                put("Host", ws.host)
            }
        }
        put("headers", buildJsonObject {
            outboundHeaders.forEach { (k, v) -> put(k, v) }
        })
    }

    private fun buildGrpc(grpc: GrpcConfig) = buildJsonObject {
        grpc.serviceName?.takeIf { it.isNotBlank() }?.let { put("serviceName", it) }
        // `multiMode` is always written, even when false.
        put("multiMode", grpc.multiMode)
        grpc.authority?.takeIf { it.isNotBlank() }?.let { put("authority", it) }
        // Null timeouts fall back to 60 and 20. The next two keys are constants that no config
        // field can change.
        put("idle_timeout", grpc.idleTimeout ?: 60)
        put("health_check_timeout", grpc.healthCheckTimeout ?: 20)
        put("permit_without_stream", false)
        put("initial_windows_size", 0)
    }

    private fun buildHttp(http: HttpTransportConfig) = buildJsonObject {
        // Each header here maps to a list of values, written as a JSON array. The host list is
        // written only when it is non-empty.
        if (http.host.isNotEmpty()) put("host", buildJsonArray { http.host.forEach { add(it) } })
        http.path?.takeIf { it.isNotBlank() }?.let { put("path", it) }
        http.method?.takeIf { it.isNotBlank() }?.let { put("method", it) }
        if (http.headers.isNotEmpty()) {
            put("headers", buildJsonObject {
                http.headers.forEach { (k, values) ->
                    put(k, buildJsonArray { values.forEach { add(it) } })
                }
            })
        }
    }

    private fun buildHttpUpgrade(hu: HttpUpgradeConfig) = buildJsonObject {
        hu.path?.takeIf { it.isNotBlank() }?.let { put("path", it) }
        hu.host?.takeIf { it.isNotBlank() }?.let { put("host", it) }
        if (hu.headers.isNotEmpty()) {
            // Unlike `buildHttp`, each header here carries a single string value.
            put("headers", buildJsonObject { hu.headers.forEach { (k, v) -> put(k, v) } })
        }
    }

    private fun buildXHttp(x: XHttpConfig) = buildJsonObject {
        x.path?.takeIf { it.isNotBlank() }?.let { put("path", it) }
        x.host?.takeIf { it.isNotBlank() }?.let { put("host", it) }
        x.mode?.takeIf { it.isNotBlank() }?.let { put("mode", it) }
        if (x.headers.isNotEmpty()) {
            put("headers", buildJsonObject { x.headers.forEach { (k, v) -> put(k, v) } })
        }
        // `extra` is written as a plain string and is not parsed into JSON.
        x.extra?.takeIf { it.isNotBlank() }?.let { put("extra", it) }
    }

    private fun buildKcp(k: KcpConfig) = buildJsonObject {
        // Each numeric tuning field is written only when non-null. The header type always appears
        // and falls back to "none" when null or blank.
        k.mtu?.let { put("mtu", it) }
        k.tti?.let { put("tti", it) }
        k.uplinkCapacity?.let { put("uplinkCapacity", it) }
        k.downlinkCapacity?.let { put("downlinkCapacity", it) }
        k.congestion?.let { put("congestion", it) }
        k.readBufferSize?.let { put("readBufferSize", it) }
        k.writeBufferSize?.let { put("writeBufferSize", it) }
        put("header", buildJsonObject {
            put("type", k.headerType?.takeIf { it.isNotBlank() } ?: "none")
        })
        k.seed?.takeIf { it.isNotBlank() }?.let { put("seed", it) }
    }

    private fun buildQuic(q: QuicConfig) = buildJsonObject {
        // `security` and `key` are left out when blank, while the header object is always present
        // with "none" as its default type.
        q.security?.takeIf { it.isNotBlank() }?.let { put("security", it) }
        q.key?.takeIf { it.isNotBlank() }?.let { put("key", it) }
        put("header", buildJsonObject {
            put("type", q.headerType?.takeIf { it.isNotBlank() } ?: "none")
        })
    }

    private fun buildTls(tls: TlsConfig) = buildJsonObject {
        // `allowInsecure` is always written. The other TLS fields are left out when null, blank
        // or, for `alpn`, an empty list.
        put("allowInsecure", tls.allowInsecure)
        tls.serverName?.takeIf { it.isNotBlank() }?.let { put("serverName", it) }
        if (tls.alpn.isNotEmpty()) {
            put("alpn", buildJsonArray { tls.alpn.forEach { add(it) } })
        }
        (tls.fingerprint?.takeIf { it.isNotBlank() })?.let { put("fingerprint", it) }
        tls.publicKey?.takeIf { it.isNotBlank() }?.let { put("publicKey", it) }
        tls.pinnedPeerCertSha256?.takeIf { it.isNotBlank() }?.let { put("pinnedPeerCertSha256", it) }
    }

    private fun buildReality(r: RealityConfig) = buildJsonObject {
        // `show` is written only when true, so a false value leaves the key out.
        if (r.show) put("show", true)
        r.serverName?.takeIf { it.isNotBlank() }?.let { put("serverName", it) }
        r.fingerprint?.takeIf { it.isNotBlank() }?.let { put("fingerprint", it) }
        r.publicKey?.takeIf { it.isNotBlank() }?.let { put("publicKey", it) }
        r.shortId?.takeIf { it.isNotBlank() }?.let { put("shortId", it) }
        r.spiderX?.takeIf { it.isNotBlank() }?.let { put("spiderX", it) }
    }

    private fun buildSockopt(sock: SockoptConfig) = buildJsonObject {
        // These two are checked only for null, so any non-null value is written. The two string
        // fields below are also skipped when blank.
        sock.mark?.let { put("mark", it) }
        sock.tcpFastOpen?.let { put("tcpFastOpen", it) }
        sock.tproxy?.takeIf { it.isNotBlank() }?.let { put("tproxy", it) }
        sock.domainStrategy?.takeIf { it.isNotBlank() }?.let { put("domainStrategy", it) }
    }
}
