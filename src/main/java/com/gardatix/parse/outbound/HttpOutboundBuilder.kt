/*
 * Turns a ProxyNode.Http into an outbound JSON object with the given tag, protocol "http", a
 * settings block holding exactly one server entry, and streamSettings rendered by
 * StreamSettingsBuilder. Credentials are written only when present. A node flagged for TLS whose
 * stream security is still "none" gets a replacement stream config.
 */
package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.model.StreamConfig
import com.gardatix.parse.model.TlsConfig
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * HTTP 代理 outbound 构建器
 *
 * GardaTix 格式:
 * ```json
 * {
 *   "tag": "proxy",
 *   "protocol": "http",
 *   "settings": {
 *     "servers": [{
 *       "address": "proxy.example.com",
 *       "port": 8080,
 *       "users": [{"user": "username", "pass": "password"}]
 *     }]
 *   },
 *   "streamSettings": { ... }
 * }
 * ```
 */
object HttpOutboundBuilder : OutboundBuilder<ProxyNode.Http> {

    override fun build(node: ProxyNode.Http, tag: String): JsonObject {
        return buildJsonObject {
            put("tag", tag)
            put("protocol", "http")

            // settings
            put("settings", buildJsonObject {
                put("servers", buildJsonArray {
                    add(buildJsonObject {
                        put("address", node.address)
                        put("port", node.port)

                        // 认证信息 (如果有)
                        if (!node.username.isNullOrEmpty() || !node.password.isNullOrEmpty()) {
                            put("users", buildJsonArray {
                                add(buildJsonObject {
                                    if (!node.username.isNullOrEmpty()) {
                                        put("user", node.username)
                                    }
                                    if (!node.password.isNullOrEmpty()) {
                                        put("pass", node.password)
                                    }
                                })
                            })
                        }
                    })
                })
            })

            // streamSettings
            val stream = if (node.tls && node.stream.security == "none") {
                // When node.tls is set but the stream says "none", node.stream is discarded
                // entirely: only security "tls" and a serverName equal to the node address are
                // set, and every other field takes StreamConfig's defaults.
                StreamConfig(
                    security = "tls",
                    tls = TlsConfig(serverName = node.address)
                )
            } else {
                // Used unchanged in every other case, including tls true with an existing security
                // such as "reality", or tls false with TLS already configured in the stream.
                node.stream
            }
            put("streamSettings", StreamSettingsBuilder.build(stream))
        }
    }
}
