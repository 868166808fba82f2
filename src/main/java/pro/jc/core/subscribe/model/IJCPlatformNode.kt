/*
 * Declares the name, platform and protocol that every platform-specific node must expose.
 */
package pro.jc.core.subscribe.model

import pro.jc.core.proxy.protocols.JCProxyProtocol
import pro.jc.core.subscribe.JCSubscribePlatform

interface IJCPlatformNode {
    val name: String;
    val platform: JCSubscribePlatform
    val proxyProtocol: JCProxyProtocol
}
