/*
 * Parses Xray share links into config nodes: convert Base64-decodes the payload when it can,
 * splits it into lines and passes each non-blank one to convertNode, which maps the URI into JSON,
 * deserializes a JCXrayNode and wraps it with an id.
 */
package pro.jc.core.proxy.convert.impl.xray

import android.net.Uri
import com.google.gson.JsonObject
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.encodeUtf8
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.proxy.convert.IJCProxyNodeConvert
import pro.jc.core.serializable.Serializer
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.JCXrayNode

/**
 * xray 代理节点转换
 */
class XrayProxyNodeConvert(
    private val onUuidGenerated: ((node: JCXrayNode) -> String?)? = null,
) : IJCProxyNodeConvert {
    override val platform = JCSubscribePlatform.Xray

    override suspend fun convert(content: String): List<JCConfigNode> {
        return withContext(Dispatchers.IO) {
            val originContent = parseOriginContent(content)
            if (originContent.isEmpty()) {
                emptyList()
            } else {
                // Lines that fail to parse give null from convertNode and are dropped, so one bad
                // line does not empty the list.
                originContent.lines()
                    .filter { it.trim().isNotEmpty() }
                    .mapNotNull { convertNode(it) }
            }
        }
    }

    override fun convertNode(content: String): JCConfigNode? {
        // Any parse or deserialization exception makes the method return null instead of throwing.
        return runCatching {
            val uri = Uri.parse(content)
            val jsonObject = uri.toJsonObject()
            val node = Serializer.gson.fromJson(jsonObject.toString(), JCXrayNode::class.java)
            var nodeUuid = generateNodeUuid(node)
            // origin keeps the raw line.
            JCConfigNode(
                uid = nodeUuid,
                platform = platform,
                origin = content,
                protocol = node.proxyProtocol,
                platformNode = node.copy(platform = platform)
            )
        }.getOrNull()
    }

    /**
     * 生成节点唯一id
     */
    private fun generateNodeUuid(node: JCXrayNode): String {
        // A null or empty callback result falls back to the MD5 hex of the node's JSON, so equal
        // nodes get equal ids.
        return onUuidGenerated?.invoke(node)?.run { ifEmpty { null } }
            ?: Serializer.gson.toJson(node).encodeUtf8().md5().hex()
    }

    private fun Uri.toJsonObject(): JsonObject {
        val json = JsonObject()
        json.addProperty("protocol", scheme)
        json.addProperty("uuid", userInfo)
        json.addProperty("address", host)
        // Android's Uri reports -1 when the URI has no port.
        json.addProperty("port", port)
        // allowInsecure is stored as a boolean that is true only for the value "1"; other keys
        // keep their string values.
        queryMap().forEach { (key, value) ->
            if (key == "allowInsecure") {
                // 不验证
                json.addProperty(key, value == "1")
            } else {
                json.addProperty(key, Uri.decode(value))
            }
        }
        fragment?.also {
            json.addProperty("remark", Uri.decode(it))
        }
        return json
    }

    /**
     * Missing values map to an empty string; repeated keys keep only their first value.
     */
    private fun Uri.queryMap(): Map<String, String> {
        val query = mutableMapOf<String, String>()
        queryParameterNames.forEach {
            query[it] = getQueryParameter(it) ?: ""
        }
        return query
    }

    @OptIn(ExperimentalEncodingApi::class)
    private fun parseOriginContent(content: String): String {
        return runCatching {
            // Whitespace is stripped and '=' padding is added up to a multiple of four (10
            // characters become 12); on any decode failure the raw text is returned.
            val compact = content.filterNot { it.isWhitespace() }
            Base64.Default.decode(compact.padEnd((compact.length + 3) / 4 * 4, '='))
                .toString(Charsets.UTF_8)
        }.getOrElse { content }
    }
}
