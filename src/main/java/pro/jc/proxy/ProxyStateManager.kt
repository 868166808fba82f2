/*
 * Merges five state flows from the proxy core into one observable UI state and derives a view per
 * config, with a view per node inside it, plus the active config and node. collectState starts a
 * collector in this IO scope, and each combined emission goes through processState. processState
 * rebuilds the config list, looks up the active pair through the ids in ProxyAppConfig, and writes
 * everything into _uiState. refreshState reruns that derivation from the stored raw states.
 */
package pro.jc.proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

import pro.jc.core.JCProxyCore
import pro.jc.core.proxy.model.state.JCMeasureState

/**
 * Collectors started by collectState run in this IO-dispatched scope.
 */
class ProxyStateManager(private val proxyCore: JCProxyCore) : CoroutineScope by CoroutineScope(Dispatchers.IO) {
  private val _uiState = MutableStateFlow(ProxyUiState())
  val uiState: StateFlow<ProxyUiState> = _uiState.asStateFlow()

  /** ***********************************************
   * region For proxyCore collect state.
   * ************************************************ */

  fun collectState() {
    // combine emits only after all five flows have produced a value, then again whenever any one
    // of them changes.
    combine(
      proxyCore.configManager().configState,
      proxyCore.connectState,
      proxyCore.coreState,
      proxyCore.measuresState,
      proxyCore.routingState
    ) { configState, connectState, coreState, measuresState, routingState ->
      ProxyMiddleUiState(
        connectState = connectState,
        configState = configState,
        coreState = coreState,
        measuresState = measuresState,
        routingState = routingState
      )
    }.onEach { processState(it) }.launchIn(this)
  }

  fun refreshState() {
    // update may rerun this lambda if another writer changed the value in between, so the
    // derivation must have no side effects.
    _uiState.update {
      val configsUiStates = processProxyConfigsUiState(
        ProxyMiddleUiState(it.connectState, it.configState, it.coreState, it.measuresState, it.routingState)
      )
      // Active ids are read from ProxyAppConfig at call time, so a refresh picks up a changed
      // selection without a new core emission.
      val appProxyUiState = processAppProxyUiState(findActiveConfigAndNode(configsUiStates))

      it.copy(
        configsUiStates = configsUiStates,
        appProxyUiState = appProxyUiState
      )
    }
  }

  private fun processState(uiState: ProxyMiddleUiState) {
    val configsUiStates = processProxyConfigsUiState(uiState)
    val appProxyUiState = processAppProxyUiState(findActiveConfigAndNode(configsUiStates))

    _uiState.update {
      it.copy(
        connectState = uiState.connectState,
        configState = uiState.configState,
        coreState = uiState.coreState,
        measuresState = uiState.measuresState,
        routingState = uiState.routingState,
        configsUiStates = configsUiStates,
        appProxyUiState = appProxyUiState
      )
    }
  }

  private fun processAppProxyUiState(
    nodesUiState: Pair<ProxyConfigsUiState, ProxyNodesUiState>
  ): AppProxyUiState {
    return AppProxyUiState(
      cid = ProxyAppConfig.activeConfigId,
      uid = ProxyAppConfig.activeNodeId,
      type = ProxyAppConfig.activeNodeType,
      platform = proxyCore.platform,
      configsUiState = nodesUiState.first,
      nodesUiState = nodesUiState.second
    )
  }

  private fun findActiveConfigAndNode(
    configsUiStates: List<ProxyConfigsUiState>
  ): Pair<ProxyConfigsUiState, ProxyNodesUiState> {
    // With no matching config, a default ProxyConfigsUiState is used, and the node lookup below
    // then also falls back to a default ProxyNodesUiState.
    val activeConfigUiState = configsUiStates.firstOrNull {
      it.config.id == ProxyAppConfig.activeConfigId
    } ?: ProxyConfigsUiState()
    val activeNodeUiState = activeConfigUiState.nodes.firstOrNull {
      it.node.uid == ProxyAppConfig.activeNodeId
    } ?: ProxyNodesUiState()

    return activeConfigUiState to activeNodeUiState
  }

  private fun processProxyConfigsUiState(uiState: ProxyMiddleUiState): List<ProxyConfigsUiState> {
    // Duplicate uids keep the last measure; for example, measures for a and b leave node c with a
    // fresh JCMeasureState(c).
    val measuresStateMap = uiState.measuresState.states.associateBy {
      it.uid
    }
    return uiState.configState.configs.map { config ->
      ProxyConfigsUiState(
        config = config,
        nodes = config.nodes.map { node ->
          ProxyNodesUiState(
            config = config,
            node = node,
            measure = measuresStateMap[node.uid] ?: JCMeasureState(node.uid)
          )
        }
      )
    }
  }
}
