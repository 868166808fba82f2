/*
 * Turns one Clash VLESS map into a VLESS node. Server, port and uuid are required, and the stream
 * is read with the server as fallback SNI.
 */
package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser

class ClashVlessParser : NodeParser<Map<String, Any?>> {
    override fun parse(input: Map<String, Any?>): Result<ProxyNode> = runCatching {
        val server = ClashMapAccess.string(input, "server") ?: error("vless missing server")
        val port = ClashMapAccess.int(input, "port") ?: error("vless missing port")
        val uuid = ClashMapAccess.string(input, "uuid") ?: error("vless missing uuid")
        val flow = ClashMapAccess.string(input, "flow")
        val stream = ClashStreamReader.read(input, fallbackSni = server)
        // flow may be absent, and encryption is fixed at "none" whatever the map holds.
        ProxyNode.Vless(
            uuid = uuid,
            flow = flow,
            encryption = "none",
            address = server,
            port = port,
            stream = stream,
            remark = ClashMapAccess.string(input, "name"),
        )
    }
}
