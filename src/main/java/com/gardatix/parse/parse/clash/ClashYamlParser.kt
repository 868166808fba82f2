package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser
import com.gardatix.parse.util.Base64Util

/**
 * 解析 clash 风格的 yaml（包含 `proxies:` 列表或单段 `proxy:`）。
 * - 输入可以是纯 yaml，也可以是 `clash://<base64-yaml>` 编码。
 */
class ClashYamlParser : NodeParser<String> {
    private val vmess = ClashVmessParser()
    private val vless = ClashVlessParser()
    private val trojan = ClashTrojanParser()
    private val shadowsocks = ClashShadowsocksParser()
    private val httpProxy = ClashHttpParser()
    private val socks = ClashSocksParser()
    private val hysteria2 = ClashHysteria2Parser()

    /**
     * Because this goes through parseAll, a broken later node fails this call even when the first
     * node is valid.
     */
    override fun parse(input: String): Result<ProxyNode> = runCatching {
        parseAll(input).getOrThrow().firstOrNull()
            ?: error("clash yaml 中未找到任何节点")
    }

    /**
     * runCatching turns the error, require and getOrThrow exceptions into a failed Result instead
     * of throwing.
     */
    fun parseAll(input: String): Result<List<ProxyNode>> = runCatching {
        val body = unwrapClashScheme(input)
        val root = YamlReader.read(body)
            ?: error("clash yaml 解析失败：内容为空")
        val nodes = collectNodeMaps(root)
        require(nodes.isNotEmpty()) { "clash yaml 中未找到任何节点 map" }
        nodes.map { parseSingle(it).getOrThrow() }
    }

    private fun unwrapClashScheme(raw: String): String {
        val trimmed = raw.trim()
        return if (trimmed.startsWith("clash://", ignoreCase = true)) {
            val payload = trimmed.substring("clash://".length)
            // When the decoder returns null, the text after the prefix is read as plain YAML.
            Base64Util.tryDecodeToString(payload) ?: payload
        } else {
            trimmed
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun collectNodeMaps(payload: Any?): List<Map<String, Any?>> {
        return when (payload) {
            is Map<*, *> -> {
                payload as Map<String, Any?>
                when {
                    // The checks run in order: a proxies list wins over a proxy map, and any other
                    // map counts as a node only if it has a type key. List entries that are not
                    // maps are dropped without error.
                    payload["proxies"] is List<*> ->
                        (payload["proxies"] as List<*>).mapNotNull { it as? Map<String, Any?> }
                    payload["proxy"] is Map<*, *> ->
                        listOf(payload["proxy"] as Map<String, Any?>)
                    payload.keys.contains("type") -> listOf(payload)
                    else -> emptyList()
                }
            }
            is List<*> ->
                payload.mapNotNull { it as? Map<String, Any?> }
            else -> emptyList()
        }
    }

    private fun parseSingle(node: Map<String, Any?>): Result<ProxyNode> {
        // A null type becomes the empty string, which reaches the missing-type branch. Matching
        // ignores case, so "VMess" selects the vmess parser.
        val type = ClashMapAccess.string(node, "type")?.lowercase().orEmpty()
        return when (type) {
            "vmess" -> vmess.parse(node)
            "vless" -> vless.parse(node)
            "trojan" -> trojan.parse(node)
            "ss", "shadowsocks" -> shadowsocks.parse(node)
            "http", "https" -> httpProxy.parse(node)
            "socks5", "socks" -> socks.parse(node)
            "hysteria2", "hy2" -> hysteria2.parse(node)
            "hysteria" -> Result.failure(IllegalArgumentException("暂不支持 Hysteria v1 协议"))
            "ssr" -> Result.failure(IllegalArgumentException("不支持 ShadowsocksR 协议"))
            "" -> Result.failure(IllegalArgumentException("clash 节点缺少 type 字段"))
            else -> Result.failure(IllegalArgumentException("不支持的 clash 节点类型: $type"))
        }
    }
}
