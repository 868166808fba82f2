/*
 * Provides a placeholder node with an empty name, the Clash platform and an unknown protocol.
 */
package pro.jc.core.subscribe.model

import pro.jc.core.proxy.protocols.JCProxyProtocol
import pro.jc.core.subscribe.JCSubscribePlatform

object EmptyJCPlatformNode : IJCPlatformNode {
    override val platform: JCSubscribePlatform
        get() = JCSubscribePlatform.Clash
    override val name: String
        get() = ""
    override val proxyProtocol: JCProxyProtocol
        get() = JCProxyProtocol.UNKNOW
}
