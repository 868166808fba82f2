package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Shadowsocks 出站 JSON 构建器。
 *
 * 生成的 JSON 结构：
 * ```json
 * {
 *   "tag": "proxy",
 *   "protocol": "shadowsocks",
 *   "settings": {
 *     "servers": [{
 *       "address": "203.0.113.1",
 *       "port": 8388,
 *       "method": "aes-128-gcm",
 *       "password": "mypassword",
 *       "uot": true,
 *       "UoTVersion": 2,
 *       "level": 0
 *     }]
 *   },
 *   "streamSettings": {
 *     "network": "tcp",
 *     "security": "none"
 *   }
 * }
 * ```
 */
object ShadowsocksOutboundBuilder : OutboundBuilder<ProxyNode.Shadowsocks> {

    override fun build(node: ProxyNode.Shadowsocks, tag: String): JsonObject = buildJsonObject {

        put("tag", tag)
        put("protocol", "shadowsocks")

        putJsonObject("settings") {
            // The servers array always holds exactly one entry, built from this node.
            putJsonArray("servers") {
                add(buildJsonObject {
                    put("address", node.address)
                    put("port", node.port)
                    put("method", node.method)
                    put("password", node.password)

                    // uot: 启用 UDP over TCP（仅 uot 为 true 时出现）
                    if (node.uot) put("uot", true)
                    // Written whenever uotVersion is non-null, even when uot is false, so the two
                    // keys can appear independently. Keys are case-sensitive, so keep the exact
                    // spelling "UoTVersion".
                    node.uotVersion?.let { put("UoTVersion", it) }
                    // A null level leaves the key out entirely rather than writing 0.
                    node.level?.let { put("level", it) }
                })
            }
        }

        // SS 走标准 TCP 连接，streamSettings 保持最小默认值
        putJsonObject("streamSettings") {
            put("network", "tcp")
            put("security", "none")
        }
    }
}
