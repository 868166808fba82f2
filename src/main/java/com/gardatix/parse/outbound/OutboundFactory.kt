package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * 出站构建门面：根据 [ProxyNode] 类型分发到对应的 [OutboundBuilder]。
 *
 * 使用示例：
 * ```
 * val outbound = OutboundFactory.buildOutbound(node)  // tag 默认 "proxy"
 * val json     = OutboundFactory.buildOutboundJson(node, tag = "outbound-1")
 * ```
 */
object OutboundFactory {

    /**
     * One shared Json instance with prettyPrint off, so buildOutboundJson returns the whole
     * outbound object on a single line with no indentation or line breaks. Every call to
     * buildOutboundJson reuses this instance.
     */
    private val json = Json { prettyPrint = false }

    /** 默认出站 tag */
    const val DEFAULT_TAG = "proxy"

    /**
     * 将 [node] 转换为出站配置 [JsonObject]。
     *
     * @param node 代理节点
     * @param tag  出站标识符，默认 [DEFAULT_TAG]
     */
    fun buildOutbound(node: ProxyNode, tag: String = DEFAULT_TAG): JsonObject =
        when (node) {
            is ProxyNode.Vmess       -> VmessOutboundBuilder.build(node, tag)
            is ProxyNode.Vless       -> VlessOutboundBuilder.build(node, tag)
            is ProxyNode.Trojan      -> TrojanOutboundBuilder.build(node, tag)
            is ProxyNode.Shadowsocks -> ShadowsocksOutboundBuilder.build(node, tag)
            is ProxyNode.Http        -> HttpOutboundBuilder.build(node, tag)
            is ProxyNode.Socks       -> SocksOutboundBuilder.build(node, tag)
            is ProxyNode.Hysteria2   -> Hysteria2OutboundBuilder.build(node, tag)
        }

    /**
     * 将 [node] 转换为紧凑（不缩进）的 JSON 字符串。
     *
     * @param node 代理节点
     * @param tag  出站标识符，默认 [DEFAULT_TAG]
     */
    fun buildOutboundJson(node: ProxyNode, tag: String = DEFAULT_TAG): String =
        json.encodeToString(JsonElement.serializer(), buildOutbound(node, tag))
}
