/*
 * Converts subscription content into Xray config nodes by handing the work to NgVpnNodeParser.
 * Bulk conversion trims each line, drops empty ones and parses them on the IO dispatcher.
 * Single-node conversion trims its input and parses it on the caller's thread.
 */
package pro.jc.core.ng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.proxy.convert.IJCProxyNodeConvert
import pro.jc.core.subscribe.JCSubscribePlatform

/**
 * 基于 [NgVpnNodeParser] 的 Xray 节点转换器。
 */
class NgProxyNodeConvert : IJCProxyNodeConvert {

    override val platform: JCSubscribePlatform
        get() = JCSubscribePlatform.Xray

    override suspend fun convert(content: String): List<JCConfigNode> = withContext(Dispatchers.IO) {
        NgVpnNodeParser.parseLines(content.lines().map { it.trim() }.filter { it.isNotEmpty() })
    }

    override fun convertNode(content: String): JCConfigNode? {
        return NgVpnNodeParser.parseLine(content.trim())
    }
}
