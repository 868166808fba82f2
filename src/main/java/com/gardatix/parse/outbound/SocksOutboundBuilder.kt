package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * SOCKS 出站 JSON 构建器。
 *
 * 生成的 JSON 结构：
 * ```json
 * {
 *   "tag": "proxy",
 *   "protocol": "socks",
 *   "settings": {
 *     "servers": [{
 *       "address": "203.0.113.1",
 *       "port": 1080,
 *       "users": [{"user": "admin", "pass": "secret"}]
 *     }],
 *     "version": "5"
 *   },
 *   "streamSettings": {
 *     "network": "tcp",
 *     "security": "none"
 *   }
 * }
 * ```
 */
object SocksOutboundBuilder : OutboundBuilder<ProxyNode.Socks> {

    override fun build(node: ProxyNode.Socks, tag: String): JsonObject = buildJsonObject {

        put("tag", tag)
        put("protocol", "socks")

        putJsonObject("settings") {
            // The servers array always holds exactly one entry, built from this node.
            putJsonArray("servers") {
                add(buildJsonObject {
                    put("address", node.address)
                    put("port", node.port)

                    // users 仅在有用户名或密码时写入
                    if (!node.username.isNullOrEmpty() || !node.password.isNullOrEmpty()) {
                        // When present, users always holds exactly one object.
                        putJsonArray("users") {
                            add(buildJsonObject {
                                // Each field is checked on its own. A node with only a password
                                // gives a users entry with "pass" and no "user". Null and empty
                                // strings are treated the same way.
                                if (!node.username.isNullOrEmpty()) put("user", node.username)
                                if (!node.password.isNullOrEmpty()) put("pass", node.password)
                            })
                        }
                    }
                })
            }

            // SOCKS 版本标识
            put("version", node.version)
        }

        // SOCKS 走标准 TCP 连接
        putJsonObject("streamSettings") {
            put("network", "tcp")
            put("security", "none")
        }
    }
}
