/*
 * Turns one Clash proxy map into a SOCKS node, where only server and port are required and a
 * missing one gives a failed Result through runCatching.
 */
package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser

class ClashSocksParser : NodeParser<Map<String, Any?>> {
    override fun parse(input: Map<String, Any?>): Result<ProxyNode> = runCatching {
        val server = ClashMapAccess.string(input, "server") ?: error("socks missing server")
        val port = ClashMapAccess.int(input, "port") ?: error("socks missing port")
        // Version is fixed at "5" whatever the map says, and username and password are optional.
        ProxyNode.Socks(
            username = ClashMapAccess.string(input, "username"),
            password = ClashMapAccess.string(input, "password"),
            version = "5",
            address = server,
            port = port,
            remark = ClashMapAccess.string(input, "name"),
        )
    }
}
