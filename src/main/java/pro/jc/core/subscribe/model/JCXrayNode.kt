/*
 * Holds an Xray node's connection and transport settings, and derives the node's name and protocol
 * from its own strings.
 */
package pro.jc.core.subscribe.model

import pro.jc.core.proxy.protocols.JCProxyProtocol
import pro.jc.core.proxy.protocols.toProxyProtocol
import pro.jc.core.subscribe.JCSubscribePlatform

data class JCXrayNode(
    val protocol: String,
    val uuid: String,
    val address: String,
    val port: Int,
    val encryption: String?,
    val security: String?,
    val sni: String?,
    val host: String?,
    val path: String?,
    val type: String?,
    val mode: String?,
    val allowInsecure: Boolean,
    val remark: String?,
    override val platform: JCSubscribePlatform = JCSubscribePlatform.Xray
) : IJCPlatformNode {
    /**
     * A null remark yields an empty name, the same name the placeholder node reports.
     */
    override val name: String
        get() = remark ?: ""

    /**
     * This is recomputed from the protocol string on every access rather than cached.
     */
    override val proxyProtocol: JCProxyProtocol
        get() = protocol.toProxyProtocol()

}
