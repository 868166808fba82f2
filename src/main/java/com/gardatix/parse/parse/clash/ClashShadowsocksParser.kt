/*
 * Turns one Clash proxy map into a Shadowsocks node. Any missing server, port, password or cipher
 * throws inside runCatching, so the caller gets a failed Result and not an exception.
 */
package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser

class ClashShadowsocksParser : NodeParser<Map<String, Any?>> {
    override fun parse(input: Map<String, Any?>): Result<ProxyNode> = runCatching {
        val server = ClashMapAccess.string(input, "server") ?: error("ss missing server")
        val port = ClashMapAccess.int(input, "port") ?: error("ss missing port")
        val password = ClashMapAccess.string(input, "password") ?: error("ss missing password")
        // cipher wins over method when both are present, and the parse fails when neither is.
        val method = ClashMapAccess.string(input, "cipher") ?: ClashMapAccess.string(input, "method") ?: error("ss missing cipher/method")
        val plugin = ClashMapAccess.string(input, "plugin")
        // A non-blank plugin makes the parse fail instead of yielding a node without it, while a
        // blank one is ignored.
        if (!plugin.isNullOrBlank()) error("Xray 不支持 Shadowsocks plugin: '$plugin'")
        // udp-over-tcp is false when the key is absent.
        val udpOverTcp = ClashMapAccess.bool(input, "udp-over-tcp") ?: false
        ProxyNode.Shadowsocks(method = method, password = password, uot = udpOverTcp, address = server, port = port, remark = ClashMapAccess.string(input, "name"))
    }
}
