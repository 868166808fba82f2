/*
 * Parses a trojan link into a ProxyNode.Trojan. It splits the URI with XrayUriComponents,
 * percent-decodes the user info as the password, and reads transport settings through
 * XrayStreamReader with the link host as the fallback SNI. runCatching turns any failure,
 * including an empty password, into a failed Result.
 */
package com.gardatix.parse.parse.xray

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.model.StreamConfig
import com.gardatix.parse.model.TlsConfig
import com.gardatix.parse.parse.NodeParser
import com.gardatix.parse.util.UrlCodec

class XrayTrojanParser : NodeParser<String> {

    override fun parse(input: String): Result<ProxyNode> = runCatching {
        val components = XrayUriComponents.parse(input).getOrThrow()
        val password = UrlCodec.percentDecode(components.userInfo)
        require(password.isNotEmpty()) { "trojan missing password" }

        val baseStream: StreamConfig = XrayStreamReader.read(components.query, components.host)
        // Trojan runs over TLS; supply TLS settings when the link sets no security.
        val sanitizedStream = if (baseStream.security == "none") {
            // This rebuilt TLS section keeps only the server name and the insecure flag, so alpn
            // and fp are not carried over.
            val sni = components.query["sni"] ?: components.query["peer"] ?: components.host
            // Only "1" or "true" in any case counts here, so allowInsecure=yes gives false,
            // although booleanFlag would accept it.
            val insecure = components.query["allowInsecure"] == "1" || components.query["allowInsecure"].equals("true", ignoreCase = true)
            baseStream.copy(security = "tls", tls = TlsConfig(serverName = sni, allowInsecure = insecure))
        } else {
            baseStream
        }

        ProxyNode.Trojan(
            password = password,
            address = components.host,
            port = components.port,
            stream = sanitizedStream,
            remark = components.remark,
        )
    }
}
