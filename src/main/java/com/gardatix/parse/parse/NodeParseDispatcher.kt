/*
 * Routes raw source text to the Xray share-link parser or the Clash YAML parser according to the
 * source type, either for one node or for a whole list. Both parsers are created once per
 * dispatcher and reused across calls.
 */
package com.gardatix.parse.parse

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.clash.ClashYamlParser
import com.gardatix.parse.parse.xray.XrayShareLinkParser
import com.gardatix.parse.source.SourceContent
import com.gardatix.parse.source.SourceType
import com.gardatix.parse.util.Base64Util

/**
 * 统一入口：根据 [SourceContent.type] 分发到对应解析器。
 */
class NodeParseDispatcher {
    private val xrayParser = XrayShareLinkParser()
    private val clashParser = ClashYamlParser()

    fun parse(content: SourceContent): Result<ProxyNode> = when (content.type) {
        SourceType.XRAY -> xrayParser.parse(content.text)
        SourceType.CLASH -> clashParser.parse(content.text)
    }

    /**
     * 解析整份内容为节点列表。
     * - Clash：整份 YAML → 多节点
     * - Xray：整文本（含 base64 订阅）→ 多节点
     */
    fun parseAll(content: SourceContent): Result<List<ProxyNode>> = when (content.type) {
        SourceType.CLASH -> clashParser.parseAll(content.text)
        SourceType.XRAY -> parseXrayMultiline(content.text)
    }

    /** 多行 Xray 链接批量解析 */
    private fun parseXrayMultiline(raw: String): Result<List<ProxyNode>> {
        val lines = expandSubscriptionLines(raw)
        // Lines that fail to parse are dropped silently, so the result fails only when not one
        // line produced a node.
        val nodes = lines.mapNotNull { xrayParser.parse(it).getOrNull() }
        return if (nodes.isEmpty()) {
            Result.failure(IllegalArgumentException("未解析到任何有效的 Xray 节点"))
        } else {
            Result.success(nodes)
        }
    }

    /** 行级展开 + base64 子订阅展开 */
    private fun expandSubscriptionLines(raw: String): List<String> {
        val trimmed = raw.trim()
        val decoded = Base64Util.tryDecodeToString(trimmed)
        // Decoded text is used only if it contains "://", so input that happens to be valid base64
        // but does not decode to links is kept as plain text.
        val candidate = if (decoded != null && decoded.contains("://")) decoded else trimmed
        return candidate
            .lineSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() && it.contains("://") }
            .toList()
    }
}
