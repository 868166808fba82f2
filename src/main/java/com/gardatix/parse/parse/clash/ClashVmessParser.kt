/*
 * Turns one Clash VMess map into a VMess node. It fails when server, port or uuid is absent and
 * reads the stream with the server as fallback SNI.
 */
package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser

class ClashVmessParser : NodeParser<Map<String, Any?>> {
    override fun parse(input: Map<String, Any?>): Result<ProxyNode> = runCatching {
        val server = ClashMapAccess.string(input, "server") ?: error("vmess missing server")
        val port = ClashMapAccess.int(input, "port") ?: error("vmess missing port")
        val uuid = ClashMapAccess.string(input, "uuid") ?: error("vmess missing uuid")
        // alterId wins over alter-id, and with neither the value is 0.
        val alterId = ClashMapAccess.int(input, "alterId") ?: ClashMapAccess.int(input, "alter-id") ?: 0
        // cipher defaults to "auto" and becomes the node's own security field, not the stream's
        // security.
        val cipher = ClashMapAccess.string(input, "cipher") ?: "auto"
        val stream = ClashStreamReader.read(input, fallbackSni = server)
        ProxyNode.Vmess(
            uuid = uuid,
            alterId = alterId,
            security = cipher,
            address = server,
            port = port,
            stream = stream,
            remark = ClashMapAccess.string(input, "name"),
        )
    }
}
