/*
 * Groups the core's connect, config, core stats, measure and routing states in one immutable
 * value; every field has a default, so an empty instance exists before any state arrives.
 */
package pro.jc.proxy

import pro.jc.core.config.model.JCConfigState
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.proxy.model.state.JCRoutingState

data class ProxyMiddleUiState(
    val connectState: JCConnectState = JCConnectState(),
    val configState: JCConfigState = JCConfigState(),
    val coreState: JCCoreStats = JCCoreStats(),
    val measuresState: JCMeasuresState = JCMeasuresState(),
    val routingState: JCRoutingState = JCRoutingState(),
)
