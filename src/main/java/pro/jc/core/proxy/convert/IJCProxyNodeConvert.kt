package pro.jc.core.proxy.convert

import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.subscribe.JCSubscribePlatform

/**
 * 代理节点转换接口，将订阅源数据转换为统一的 [JCConfigNode] 列表。
 */
interface IJCProxyNodeConvert {
    /**
     * 将订阅源的原始内容转换为标准化的节点列表。
     *
     * @param content 订阅源的原始内容字符串
     * @return 解析后的节点列表
     */
    suspend fun convert(content: String): List<JCConfigNode>

    /**
     * 将单个节点的原始配置字符串转换为 [JCConfigNode]。
     *
     * @param content 单个节点的配置字符串
     * @return 转换后的节点，解析失败时返回 null
     */
    fun convertNode(content: String): JCConfigNode?
    val platform: JCSubscribePlatform
}
