package pro.jc.core.config.model

import pro.jc.core.proxy.protocols.JCProxyProtocol
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.EmptyJCPlatformNode
import pro.jc.core.subscribe.model.IJCPlatformNode

/**
 * 代理服务器对象
 *
 * @property uid UUID
 * @property platform 供应商类型
 * @property origin origin提取的原始配置
 * @property protocol 协议
 */
data class JCConfigNode(
    val uid: String = "",

    val platform: JCSubscribePlatform = JCSubscribePlatform.Clash,
    val origin: String = "",
    val protocol: JCProxyProtocol = JCProxyProtocol.UNKNOW,

    @Transient val platformNode: IJCPlatformNode = EmptyJCPlatformNode
)
