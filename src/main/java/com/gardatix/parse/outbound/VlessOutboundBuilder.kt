/*
 * Turns a parsed VLESS node into an outbound JSON object whose settings hold one vnext server with
 * one user, followed by stream settings built from the node's stream field.
 */
package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object VlessOutboundBuilder : OutboundBuilder<ProxyNode.Vless> {
    override fun build(node: ProxyNode.Vless, tag: String) = buildJsonObject {
        put("tag", tag)
        put("protocol", "vless")
        put("settings", buildJsonObject {
            putJsonArray("vnext") {
                add(buildJsonObject {
                    put("address", node.address)
                    put("port", node.port)
                    putJsonArray("users") {
                        add(buildJsonObject {
                            put("id", node.uuid)
                            // A blank encryption value falls back to "none", so an empty string
                            // from the node never reaches the output; flow is written only when it
                            // is non-blank.
                            put("encryption", node.encryption.ifBlank { "none" })
                            if (!node.flow.isNullOrBlank()) put("flow", node.flow)
                        })
                    }
                })
            }
        })
        put("streamSettings", StreamSettingsBuilder.build(node.stream))
    }
}
