/*
 * Builds the proxy configuration for one node and stores it as a JSON string in
 * OriginProxyStorage.proxyConfig. prepare finds the stored config by cid and the node by uid, then
 * turns the node's origin text into an outbound through parseOutboundJson. It appends that
 * outbound to the template's outbounds array. It returns false without writing storage when the
 * cid or uid is unknown or parsing fails.
 */
package pro.jc.core.origin.configuration

import com.google.gson.JsonParser
import com.gardatix.parse.XrayParse
import com.gardatix.parse.source.SourceType

import pro.jc.core.log.JCLog
import pro.jc.core.origin.configuration.template.OriginProxyNodeConfigTemplate
import pro.jc.core.origin.storage.OriginProxyStorage
import pro.jc.core.serializable.Serializer
import pro.jc.core.storage.JCProxyConfigStorages
import pro.jc.core.subscribe.JCSubscribePlatform

/**
 * 内置服务 VPN 配置
 */
internal object OriginProxyConfiguration {

    private const val TAG = "OriginProxyConfiguration"

    /**
     * XrayParse，负责节点配置解析
     */
    private val xrayParse by lazy { XrayParse() }

    /**
     * 准备配置
     */
    fun prepare(cid: String, uid: String): Boolean {
        val cidConfig = JCProxyConfigStorages.getConfig(cid)
        if (null == cidConfig) {
            return false
        }
        // If several nodes share the uid, the first one is used.
        val node = cidConfig.nodes.firstOrNull {
            it.uid == uid
        }
        if (null == node) {
            return false
        }
        // The return inside onFailure exits prepare itself with false, so nothing below runs after
        // a parse failure.
        val outbound = parseOutboundJson(node.platform, node.origin).fold(
            onSuccess = {
                JCLog.d(TAG, "xray-parse outbound: $it")
                it
            },
            onFailure = {
                JCLog.e(
                    TAG, "xray-parse 解析失败: " +
                            "uid=${uid}, platform=${node.platform}, origin=${node.origin}", it
                )
                return false
            }
        )
        // The template is serialized with Gson and parsed back into a JsonObject. This lets the
        // outbound string be added as a JSON element rather than as text.
        val json = OriginProxyNodeConfigTemplate
            .get {
                //传入模板对象，直接返回
                this
            }.let {
                //将配置转为 json
                Serializer.gson.toJson(it)
            }.let {
                JsonParser.parseString(it).asJsonObject
            }.apply {
                val outbounds = getAsJsonArray("outbounds")
                //将 outbound 追加到 outbounds 数组
                outbounds.add(JsonParser.parseString(outbound))
            }.toString().apply {
                //设置配置
                OriginProxyStorage.proxyConfig = this
                JCLog.d(TAG, this)
            }
        return true
    }

    /**
     * 解析节点配置
     */
    fun parseOutboundJson(platform: JCSubscribePlatform, origin: String): Result<String> {
        // Because the when is used as an expression, it must cover each JCSubscribePlatform value,
        // so adding a platform requires a branch here.
        val request = when (platform) {
            JCSubscribePlatform.Xray -> {
                //原生配置，直接解析，不需要模板
                origin to SourceType.XRAY
            }

            // Wraps one Clash proxy entry as the only item of a proxies list. For an origin of "
            // {name: a} " the text becomes "proxies:", a newline and "  - {name: a}".
            JCSubscribePlatform.Clash -> {
                //clash 配置，需要模板，并解析
                ("proxies:\n  - ${origin.trim()}") to SourceType.CLASH
            }

        }
        return xrayParse.parseToOutboundJson(request.first, request.second)
    }
}
