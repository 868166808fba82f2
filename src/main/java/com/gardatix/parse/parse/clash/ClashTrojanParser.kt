/*
 * Turns one Clash Trojan map into a Trojan node. Server, port and password are required, and the
 * stream is read with the server as fallback SNI. When the map enables neither tls nor
 * reality-opts, the stream is switched to TLS, with the fields filled the same way buildTls fills
 * them.
 */
package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.model.TlsConfig
import com.gardatix.parse.parse.NodeParser

class ClashTrojanParser : NodeParser<Map<String, Any?>> {
    override fun parse(input: Map<String, Any?>): Result<ProxyNode> = runCatching {
        val server = ClashMapAccess.string(input, "server") ?: error("trojan missing server")
        val port = ClashMapAccess.int(input, "port") ?: error("trojan missing port")
        val password = ClashMapAccess.string(input, "password") ?: error("trojan missing password")
        var stream = ClashStreamReader.read(input, fallbackSni = server)
        // Clash Trojan 默认 TLS
        if (stream.security == "none") {
            // Same SNI order as ClashStreamReader.read, ending at the server. It is needed because
            // read builds no TlsConfig when security is "none".
            val sni = ClashMapAccess.string(input, "sni") ?: ClashMapAccess.string(input, "servername") ?: server
            stream = stream.copy(
                security = "tls",
                tls = TlsConfig(
                    serverName = sni,
                    allowInsecure = ClashMapAccess.bool(input, "skip-cert-verify") ?: false,
                    alpn = ClashMapAccess.stringList(input, "alpn"),
                    fingerprint = ClashMapAccess.string(input, "client-fingerprint"),
                ),
            )
        }
        ProxyNode.Trojan(password = password, address = server, port = port, stream = stream, remark = ClashMapAccess.string(input, "name"))
    }
}
