/*
 * Exposes a three-step pipeline: raw text or a fetched URL becomes a SourceContent with a detected
 * or overridden type, the dispatcher parses that into one or more ProxyNode values, and
 * OutboundFactory turns a node into an outbound JSON object or string. The loader and dispatcher
 * are created once per instance and shared by every call. The convenience methods chain all three
 * steps and report failures through Result.
 */
package com.gardatix.parse

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.outbound.OutboundFactory
import com.gardatix.parse.parse.NodeParseDispatcher
import com.gardatix.parse.source.SourceContent
import com.gardatix.parse.source.SourceLoader
import com.gardatix.parse.source.SourceLoaderConfig
import com.gardatix.parse.source.SourceType
import com.gardatix.parse.source.SourceTypeDetector
import kotlinx.serialization.json.JsonObject

/**
 * 整个库的统一入口：识别输入内容类型，解析为节点并转为 xray outbound JSON。
 */
class XrayParse(loaderConfig: SourceLoaderConfig = SourceLoaderConfig()) {

    /**
     * The loader configuration is used only here, and fetching happens only through fromUrl.
     */
    private val loader = SourceLoader(loaderConfig)
    private val dispatcher = NodeParseDispatcher()

    // ---------- 第一步：获取 SourceContent ----------

    /** 仅做类型识别，不发起网络请求。 */
    fun fromText(raw: String, typeOverride: SourceType? = null): SourceContent {
        // An explicit type skips detection; detection sees the untrimmed input, while the stored
        // text is trimmed.
        val type = typeOverride ?: SourceTypeDetector.detect(raw)
        return SourceContent(type = type, text = raw.trim(), origin = SourceContent.Origin.LITERAL)
    }

    /** 通过 loader 拉取远程内容并识别类型。 */
    suspend fun fromUrl(url: String, typeOverride: SourceType? = null): SourceContent {
        val raw = loader.fetch(url)
        val type = typeOverride ?: SourceTypeDetector.detect(raw)
        // Remote text is stored exactly as fetched, without the trim that literal input receives.
        return SourceContent(type = type, text = raw, origin = SourceContent.Origin.REMOTE)
    }

    // ---------- 第二步：解析为节点 ----------

    fun parseNode(content: SourceContent): Result<ProxyNode> = dispatcher.parse(content)

    /** 解析全部节点。 */
    fun parseNodes(content: SourceContent): Result<List<ProxyNode>> = dispatcher.parseAll(content)

    // ---------- 第三步：转为 outbound ----------

    fun toOutbound(node: ProxyNode, tag: String = "proxy"): JsonObject =
        OutboundFactory.buildOutbound(node, tag)

    /**
     * This is the string counterpart of toOutbound, with the same default tag.
     */
    fun toOutboundJson(node: ProxyNode, tag: String = "proxy"): String =
        OutboundFactory.buildOutboundJson(node, tag)

    // ---------- 便捷一体化 ----------

    /** 同步：字符串输入 -> outbound JSON 字符串。 */
    fun parseToOutboundJson(raw: String, typeOverride: SourceType? = null, tag: String = "proxy"): Result<String> =
        parseNode(fromText(raw, typeOverride)).map { toOutboundJson(it, tag) }

    /** 同步：字符串输入 -> JsonObject。 */
    fun parseToOutbound(raw: String, typeOverride: SourceType? = null, tag: String = "proxy"): Result<JsonObject> =
        parseNode(fromText(raw, typeOverride)).map { toOutbound(it, tag) }

    /** 完整流程：URL 输入 -> outbound JsonObject。 */
    suspend fun parseUrlToOutbound(
        url: String,
        typeOverride: SourceType? = null,
        tag: String = "proxy",
    ): Result<JsonObject> = runCatching {
        // runCatching turns fetch exceptions and a failed parse, rethrown by getOrThrow, into a
        // failed Result.
        val content = fromUrl(url, typeOverride)
        parseNode(content).getOrThrow().let { toOutbound(it, tag) }
    }
}
