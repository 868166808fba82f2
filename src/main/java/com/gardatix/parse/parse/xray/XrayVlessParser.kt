package com.gardatix.parse.parse.xray

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser

/**
 * Parses xray `vless://` URIs. The scheme/authority/query/fragment split is
 * done via [XrayUriComponents].
 */
class XrayVlessParser : NodeParser<String> {
    override fun parse(input: String): Result<ProxyNode> = runCatching {
        val c = XrayUriComponents.parse(input).getOrThrow()
        val uuid = c.userInfo
        require(uuid.isNotEmpty()) { "vless missing uuid" }
        // A blank flow becomes null, and a missing or blank encryption defaults to "none".
        ProxyNode.Vless(
            uuid = uuid,
            flow = c.query["flow"]?.takeIf { it.isNotBlank() },
            encryption = c.query["encryption"]?.takeIf { it.isNotBlank() } ?: "none",
            address = c.host,
            port = c.port,
            stream = XrayStreamReader.read(c.query, c.host),
            remark = c.remark,
        )
    }
}
