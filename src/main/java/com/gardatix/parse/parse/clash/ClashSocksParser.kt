package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser

class ClashSocksParser : NodeParser<Map<String, Any?>> {
    override fun parse(input: Map<String, Any?>): Result<ProxyNode> = runCatching {
        val server = ClashMapAccess.string(input, "server") ?: error("socks missing server")
        val port = ClashMapAccess.int(input, "port") ?: error("socks missing port")
        // Version is always "5"; username and password stay null when absent, and runCatching
        // turns each error() above into a failed Result.
        ProxyNode.Socks(
            user = ClashMapAccess.string(input, "username"),
            pass = ClashMapAccess.string(input, "password"),
            version = "5",
            address = server,
            port = port,
            name = ClashMapAccess.string(input, "name"),
        )
    }
}
