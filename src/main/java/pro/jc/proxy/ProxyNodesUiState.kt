/*
 * Pairs a config, a node and its measurement; the default measurement takes the node's uid.
 */
package pro.jc.proxy

import pro.jc.core.config.model.JCConfig
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.proxy.model.state.JCMeasureState

data class ProxyNodesUiState (
    val config: JCConfig = JCConfig(),
    val node: JCConfigNode = JCConfigNode(),
    val measure: JCMeasureState = JCMeasureState(node.uid),
)
