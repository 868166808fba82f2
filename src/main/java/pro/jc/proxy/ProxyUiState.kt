/*
 * Holds one immutable snapshot of the UI state, combining the latest raw core states with views
 * derived from them. ProxyStateManager replaces it with copy on each update.
 */
package pro.jc.proxy

import pro.jc.core.config.model.JCConfigState
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.proxy.model.state.JCRoutingState

/**
 * The defaults give an empty, usable state before the first combined emission arrives.
 */
data class ProxyUiState(
  val connectState: JCConnectState = JCConnectState(),
  val configState: JCConfigState = JCConfigState(),
  val coreState: JCCoreStats = JCCoreStats(),
  val measuresState: JCMeasuresState = JCMeasuresState(),
  val routingState: JCRoutingState = JCRoutingState(),
  val appProxyUiState: AppProxyUiState = AppProxyUiState(),
  val configsUiStates: List<ProxyConfigsUiState> = emptyList()
)
