/*
 * Builds the security and transport part of a node from a Clash proxy map. read picks a security
 * mode and a network, then calls at most one of buildTls or buildReality and at most one transport
 * builder. The Trojan, VLESS and VMess parsers call read with their server as fallbackSni, so SNI
 * comes from sni, then servername, then the server. The object holds no fields, so calls share no
 * state and need no order.
 */
package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.GrpcConfig
import com.gardatix.parse.model.HttpTransportConfig
import com.gardatix.parse.model.HttpUpgradeConfig
import com.gardatix.parse.model.RealityConfig
import com.gardatix.parse.model.StreamConfig
import com.gardatix.parse.model.TcpConfig
import com.gardatix.parse.model.TlsConfig
import com.gardatix.parse.model.WsConfig

/**
 * 读 Clash proxy map 的 tls / network / *-opts 字段，映射到 [StreamConfig]。
 */
internal object ClashStreamReader {

    /**
     * network defaults to tcp and is lowercased first, so "WS" or "GRPC" still select their
     * builders.
     */
    fun read(node: Map<String, Any?>, fallbackSni: String? = null): StreamConfig {
        val network = (ClashMapAccess.string(node, "network") ?: "tcp").lowercase()
        val sni = ClashMapAccess.string(node, "sni")
            ?: ClashMapAccess.string(node, "servername")
            ?: fallbackSni
        val realityOpts = ClashMapAccess.asMap(node["reality-opts"])
        val tlsEnabled = ClashMapAccess.bool(node, "tls") ?: false
        // reality-opts takes priority over the tls flag. For example, tls: true together with
        // reality-opts gives "reality", and with neither the result is "none".
        val security = when {
            realityOpts != null -> "reality"
            tlsEnabled -> "tls"
            else -> "none"
        }
        // At most one transport config is set, chosen by network: "raw" shares tcp and "http"
        // is tcp with an http header. An unknown network leaves all of them null. The !! holds
        // because security is "reality" only when realityOpts is non-null.
        return StreamConfig(
            network = if (network == "http") "tcp" else network,
            security = security,
            tls = if (security == "tls") buildTls(node, sni) else null,
            reality = if (security == "reality") buildReality(node, realityOpts!!, sni) else null,
            tcp = if (network == "tcp" || network == "raw" || network == "http") buildTcp(node) else null,
            ws = if (network == "ws") buildWs(node) else null,
            grpc = if (network == "grpc") buildGrpc(node) else null,
            h2 = if (network == "h2") buildH2(node) else null,
            httpUpgrade = if (network == "httpupgrade") buildHttpUpgrade(node) else null,
        )
    }

    /**
     * Used only when security is "tls". An absent skip-cert-verify gives allowInsecure false.
     */
    private fun buildTls(node: Map<String, Any?>, sni: String?): TlsConfig = TlsConfig(
        serverName = sni,
        allowInsecure = ClashMapAccess.bool(node, "skip-cert-verify") ?: false,
        alpn = ClashMapAccess.stringList(node, "alpn"),
        fingerprint = ClashMapAccess.string(node, "client-fingerprint"),
    )

    /**
     * Unlike buildTls, an absent client-fingerprint becomes "chrome" here. The key fields come
     * from reality-opts, and show is always false.
     */
    private fun buildReality(
        node: Map<String, Any?>,
        opts: Map<String, Any?>,
        sni: String?,
    ): RealityConfig = RealityConfig(
        serverName = sni,
        fingerprint = ClashMapAccess.string(node, "client-fingerprint") ?: "chrome",
        publicKey = ClashMapAccess.string(opts, "public-key"),
        shortId = ClashMapAccess.string(opts, "short-id"),
        spiderX = ClashMapAccess.string(opts, "spider-x"),
        show = false,
    )

    /**
     * Returns null unless http-opts is a map. A plain tcp or raw node, or even network "http"
     * without http-opts, gets no TcpConfig, while http-opts gives header type "http" with its host
     * and path lists.
     */
    private fun buildTcp(node: Map<String, Any?>): TcpConfig? {
        val httpOpts = ClashMapAccess.asMap(node["http-opts"]) ?: return null
        return TcpConfig(
            headerType = "http",
            httpHost = ClashMapAccess.stringList(httpOpts, "host"),
            httpPath = ClashMapAccess.stringList(httpOpts, "path"),
        )
    }

    private fun buildWs(node: Map<String, Any?>): WsConfig {
        val wsOpts = ClashMapAccess.asMap(node["ws-opts"])
        // ws-opts.path wins over the top-level ws-path.
        val path = ClashMapAccess.string(wsOpts, "path") ?: ClashMapAccess.string(node, "ws-path")
        val optsHeaders = ClashMapAccess.asMap(wsOpts?.get("headers"))
        // Host 只取自 ws-opts.headers
        val host = ClashMapAccess.string(optsHeaders, "Host") ?: ClashMapAccess.string(optsHeaders, "host")
        // The header map is ws-opts.headers when present, else ws-headers. Entries with null
        // values are dropped and the rest are turned into strings, so a Host given only in
        // ws-headers lands in headers but leaves host null.
        val headerMap = optsHeaders ?: ClashMapAccess.asMap(node["ws-headers"])
        val headers = headerMap?.mapNotNull { (k, v) -> v?.toString()?.let { k to it } }?.toMap() ?: emptyMap()
        return WsConfig(path = path, host = host, headers = headers)
    }

    private fun buildGrpc(node: Map<String, Any?>): GrpcConfig {
        val grpcOpts = ClashMapAccess.asMap(node["grpc-opts"])
        // grpc-service-name wins over serviceName.
        val serviceName = ClashMapAccess.string(grpcOpts, "grpc-service-name") ?: ClashMapAccess.string(grpcOpts, "serviceName")
        // Only grpc-mode "multi", in any case, turns on multiMode, and an absent or different mode
        // gives false.
        val mode = ClashMapAccess.string(grpcOpts, "grpc-mode") ?: ""
        return GrpcConfig(serviceName = serviceName, multiMode = mode.equals("multi", ignoreCase = true))
    }

    private fun buildH2(node: Map<String, Any?>): HttpTransportConfig {
        val h2Opts = ClashMapAccess.asMap(node["h2-opts"])
        return HttpTransportConfig(
            host = ClashMapAccess.stringList(h2Opts, "host"),
            path = ClashMapAccess.string(h2Opts, "path"),
        )
    }

    private fun buildHttpUpgrade(node: Map<String, Any?>): HttpUpgradeConfig {
        // http-upgrade-opts is checked first, then httpupgrade-opts.
        val opts = ClashMapAccess.asMap(node["http-upgrade-opts"]) ?: ClashMapAccess.asMap(node["httpupgrade-opts"])
        return HttpUpgradeConfig(
            path = ClashMapAccess.string(opts, "path"),
            host = ClashMapAccess.string(opts, "host"),
        )
    }
}
