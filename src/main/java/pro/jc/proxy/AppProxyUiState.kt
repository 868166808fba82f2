/*
 * Describes the proxy selection shown in the UI. The computed properties read through to
 * nodesUiState, so they change only when that nested state is replaced.
 */
package pro.jc.proxy

import pro.jc.core.JCProxyCorePlatform
import pro.jc.core.proxy.protocols.JCProxyProtocol

data class AppProxyUiState(
    val cid: String = "",
    val uid: String = "",
    val type: String = "",
    val platform: JCProxyCorePlatform = JCProxyCorePlatform.Empty,
    val configsUiState: ProxyConfigsUiState = ProxyConfigsUiState(),
    val nodesUiState: ProxyNodesUiState = ProxyNodesUiState()
) {
    val configName: String
        get() = nodesUiState.config.title

    val nodeName: String
        get() = nodesUiState.node.platformNode.name

    val protocol: JCProxyProtocol
        get() = nodesUiState.node.protocol


    val delay: Long
        get() = nodesUiState.measure.measure

    /**
     * UNKNOW shows as an empty name rather than its enum name.
     */
    val protocolName: String
        get() = if (protocol == JCProxyProtocol.UNKNOW) "" else protocol.name
}
