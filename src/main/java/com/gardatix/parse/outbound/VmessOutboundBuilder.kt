/*
 * Turns a parsed VMess node into an outbound JSON object with one vnext server carrying one user,
 * followed by stream settings built from the node's stream field.
 */
package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object VmessOutboundBuilder : OutboundBuilder<ProxyNode.Vmess> {
    override fun build(node: ProxyNode.Vmess, tag: String) = buildJsonObject {
        put("tag", tag)
        put("protocol", "vmess")
        put("settings", buildJsonObject {
            putJsonArray("vnext") {
                add(buildJsonObject {
                    put("address", node.address)
                    put("port", node.port)
                    putJsonArray("users") {
                        add(buildJsonObject {
                            put("id", node.uuid)
                            // Unlike the VLESS builder, alterId and security are always written
                            // exactly as the node holds them, with no blank fallback or omission.
                            put("alterId", node.alterId)
                            put("security", node.security)
                        })
                    }
                })
            }
        })
        put("streamSettings", StreamSettingsBuilder.build(node.stream))
    }
}
