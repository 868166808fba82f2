/*
 * Turns a parsed Trojan node into an outbound JSON object: the given tag, the fixed protocol name,
 * one server entry under settings, and stream settings built by StreamSettingsBuilder from the
 * node's stream field.
 */
package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object TrojanOutboundBuilder : OutboundBuilder<ProxyNode.Trojan> {
    override fun build(node: ProxyNode.Trojan, tag: String) = buildJsonObject {
        put("tag", tag)
        put("protocol", "trojan")
        put("settings", buildJsonObject {
            putJsonArray("servers") {
                add(buildJsonObject {
                    put("address", node.address)
                    put("port", node.port)
                    put("password", node.password)
                    // Email is left out rather than written empty when null or blank, and level is
                    // added only when it is set.
                    if (!node.email.isNullOrBlank()) put("email", node.email)
                    node.level?.let { put("level", it) }
                })
            }
        })
        put("streamSettings", StreamSettingsBuilder.build(node.stream))
    }
}
