/*
 * Builds an HTTP proxy node from one Clash proxy map; a missing server or port throws inside
 * runCatching and comes back as a failed Result, not an exception.
 */
package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser

class ClashHttpParser : NodeParser<Map<String, Any?>> {
    override fun parse(input: Map<String, Any?>): Result<ProxyNode> = runCatching {
        val server = ClashMapAccess.string(input, "server")
            ?: error("http missing server")
        val port = ClashMapAccess.int(input, "port")
            ?: error("http missing port")
        // An explicit tls key wins; without one, TLS is on only when type is "https" in any letter
        // case, otherwise false.
        val tls = ClashMapAccess.bool(input, "tls")
            ?: (ClashMapAccess.string(input, "type")?.equals("https", ignoreCase = true) == true)
        ProxyNode.Http(
            username = ClashMapAccess.string(input, "username"),
            password = ClashMapAccess.string(input, "password"),
            tls = tls,
            address = server,
            port = port,
            remark = ClashMapAccess.string(input, "name"),
        )
    }
}
