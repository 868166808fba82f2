package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Hysteria2 代理 outbound 构建器
 */
object Hysteria2OutboundBuilder : OutboundBuilder<ProxyNode.Hysteria2> {

    override fun build(node: ProxyNode.Hysteria2, tag: String): JsonObject {
        return buildJsonObject {
            put("tag", tag)
            put("protocol", "hysteria")

            // settings
            put("settings", buildJsonObject {
                put("address", node.address)
                put("port", node.port)
                put("version", 2)
            })

            // streamSettings
            put("streamSettings", buildStreamSettings(node))

            // Hysteria 不用 mux
            put("mux", buildJsonObject {
                // Mux is always switched off for this protocol; concurrency -1 accompanies the
                // disabled flag.
                put("enabled", false)
                put("concurrency", -1)
            })
        }
    }

    private fun buildStreamSettings(node: ProxyNode.Hysteria2): JsonObject {
        return buildJsonObject {
            put("network", "hysteria")
            put("security", "tls")

            // Hysteria 特定设置
            put("hysteriaSettings", buildJsonObject {
                put("version", 2)
                put("auth", node.password)
            })

            // TLS 配置
            put("tlsSettings", buildJsonObject {
                // allowInsecure is always written, even when false, unlike the optional TLS fields
                // below that are omitted when blank or empty.
                put("allowInsecure", node.allowInsecure)
                node.serverName?.takeIf { it.isNotBlank() }?.let {
                    put("serverName", it)
                }
                if (node.alpn.isNotEmpty()) {
                    put("alpn", buildJsonArray {
                        node.alpn.forEach { add(it) }
                    })
                }
                node.fingerprint?.takeIf { it.isNotBlank() }?.let {
                    put("fingerprint", it)
                }
                node.pinnedPeerCertSha256?.takeIf { it.isNotBlank() }?.let {
                    put("pinnedPeerCertSha256", it)
                }
            })

            // QUIC 参数 (拥塞控制 + 端口跳跃)
            put("finalmask", buildJsonObject {
                // The quicParams object is always present under finalmask, and stays empty when no
                // bandwidth or port hopping is configured.
                put("quicParams", buildJsonObject {
                    // 拥塞控制
                    val up = node.up.takeIf { it.isNotBlank() && it != "0" }
                    val down = node.down.takeIf { it.isNotBlank() && it != "0" }
                    if (up != null || down != null) {
                        put("congestion", "brutal")
                    }
                    up?.let { put("brutalUp", it) }
                    down?.let { put("brutalDown", it) }

                    // 端口跳跃
                    node.portHopping?.takeIf { it.isNotBlank() }?.let {
                        put("udpHop", buildJsonObject {
                            put("ports", it)
                            put("interval", node.portHoppingInterval)
                        })
                    }
                })

                // UDP 混淆
                node.obfsPassword?.takeIf { it.isNotBlank() }?.let {
                    put("udp", buildJsonArray {
                        add(buildJsonObject {
                            put(
                                "type",
                                node.obfsType?.takeIf { type -> type.isNotBlank() } ?: "salamander"
                            )
                            put("settings", buildJsonObject {
                                put("password", it)
                            })
                        })
                    })
                }
            })
        }
    }
}
