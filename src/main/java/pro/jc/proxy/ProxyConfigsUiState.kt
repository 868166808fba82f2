/*
 * Pairs one JCConfig with its nodes' UI states, with no nodes by default.
 */
package pro.jc.proxy

import pro.jc.core.config.model.JCConfig

data class ProxyConfigsUiState(
    val config: JCConfig = JCConfig(),
    val nodes: List<ProxyNodesUiState> = emptyList()
)
