package pro.jc.core.proxy.convert.impl.crash

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8
import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.proxy.convert.IJCProxyNodeConvert
import pro.jc.core.proxy.convert.impl.xray.XrayProxyNodeConvert
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.JCClashNode

/**
 * Clash 配置格式的节点转换器。
 *
 * 支持三种输入格式：
 * - 完整的 Clash YAML 配置（包含 `proxies` 字段），自动提取节点列表。
 * - 纯节点列表的 YAML 数组格式。
 * - 纯文本 URI 列表（自动 fallback 到 [XrayProxyNodeConvert] 解析）。
 *
 * 每个节点通过 Gson 反序列化为 [JCClashNode]，并通过 [onUuidGenerated] 回调生成 UUID。
 *
 * @param onUuidGenerated UUID 生成回调（可选）
 */
class ClashProxyNodeConvert(
    private val onUuidGenerated: ((JCClashNode) -> String?)? = null,
) : IJCProxyNodeConvert {

    /** 懒加载的 SnakeYAML 解析器。 */
    private val yaml by lazy { Yaml(SafeConstructor(LoaderOptions())) }

    /** Gson 实例，用于将 Map 节点配置转为 [JCClashNode] 对象。 */
    private val gson by lazy { Gson() }

    override val platform: JCSubscribePlatform = JCSubscribePlatform.Clash

    /**
     * 将 YAML 内容转换为 [JCConfigNode] 列表。
     *
     * 跳过空内容和解析失败的节点，仅保留成功解析的节点。
     *
     * @param content YAML 格式的订阅内容
     * @return 解析后的节点列表，内容为空时返回空列表
     */
    override suspend fun convert(content: String): List<JCConfigNode> =
        withContext(Dispatchers.IO) {
            // Empty input returns an empty list without invoking the YAML parser.
            if (content.isEmpty()) return@withContext emptyList()
            // A YAML document that loads as null, such as comments only, yields no nodes.
            val parsed = yaml.load<Any?>(content) ?: return@withContext emptyList()
            // A Map is a full Clash config, a List is bare proxies, and a String is plain text,
            // for example URI lines.
            return@withContext when (parsed) {
                is Map<*, *> -> parseNodeList(parsed)
                is List<*> -> parseNodeMaps(parsed)
                is String -> {
                    // Re-parses the whole original text with no UUID callback, so the name-based
                    // UUID is not applied here.
                    XrayProxyNodeConvert().convert(content)
                }

                else -> emptyList()
            }
        }

    private fun parseNodeList(config: Map<*, *>): List<JCConfigNode> {
        // A missing or non-list proxies entry gives an empty list.
        val proxies = config["proxies"] as? List<*> ?: return emptyList()
        return parseNodeMaps(proxies)
    }

    /**
     * Non-map entries are dropped. Each map is re-serialized to JSON so convertNode is the single
     * parsing path, and failed nodes are skipped.
     */
    private fun parseNodeMaps(proxies: List<*>): List<JCConfigNode> {
        return proxies
            .filterIsInstance<Map<*, *>>()
            .mapNotNull { map ->
                convertNode(gson.toJson(map))
            }
    }

    /**
     * 将单个节点的 JSON 配置转换为 [JCConfigNode]。
     *
     * 流程：JSON 字符串 → [JCClashNode] → UUID → [JCConfigNode]。
     * 解析失败返回 null。
     *
     * @param content 单个节点的 JSON 内容
     * @return 解析成功的节点，失败返回 null
     */
    override fun convertNode(content: String): JCConfigNode? = runCatching {
        // Any exception from Gson or construction becomes null rather than aborting the list.
        val clashNode = gson.fromJson(content, JCClashNode::class.java)
        // If the callback is absent or returns null or empty, this is the MD5 of the node's JSON,
        // so identical configs share a UUID.
        val uuid = generateNodeUuid(clashNode)
        JCConfigNode(
            uid = uuid,
            platform = platform,
            origin = content,
            protocol = clashNode.proxyProtocol,
            platformNode = clashNode.copy(platform = platform),
        )
    }.getOrNull()

    /**
     * 生成节点的唯一 UUID。
     *
     * 优先使用 [onUuidGenerated] 回调生成；
     * 回调为空或返回 null/空字符串时，fallback 为 MD5(节点的 JSON 字符串)。
     *
     * @param node Clash 节点数据
     * @return 节点 UUID
     */
    private fun generateNodeUuid(node: JCClashNode): String =
        onUuidGenerated?.invoke(node)?.takeIf { it.isNotEmpty() }
            ?: gson.toJson(node).encodeUtf8().md5().hex()
}
