/*
 * Declares the proxy core contract. Callers obtain an instance through get, which delegates to
 * JCProxyCoreFactory with an optional platform. They drive it with initialize, start, stop and the
 * routing, stats and measures setters. Results come back through four StateFlows for core stats,
 * connection, routing and measures, so observers read the latest value rather than receiving
 * callbacks.
 */
package pro.jc.core

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import pro.jc.core.config.IJCConfigManager
import pro.jc.core.proxy.action.JCProxyStartAction
import pro.jc.core.proxy.internal.JCProxyCoreFactory
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.proxy.model.state.JCRoutingState
import pro.jc.core.proxy.route.JCRoutingMode

interface JCProxyCore {
    fun initialize(context: Context)

    fun start(context: Context, action: JCProxyStartAction)

    fun stop(context: Context)

    fun routingModel(mode: JCRoutingMode)

    fun coreStats(enable: Boolean)

    fun measures(cids: List<String>, uids: List<String>)

    val platform: JCProxyCorePlatform

    /**
     * Platforms with no configuration inherit this default and get IJCConfigManager.Empty instead
     * of null.
     */
    fun configManager(): IJCConfigManager {
        return IJCConfigManager.Empty
    }

    val coreState: StateFlow<JCCoreStats>

    val connectState: StateFlow<JCConnectState>

    val routingState: StateFlow<JCRoutingState>

    val measuresState: StateFlow<JCMeasuresState>

    companion object {
        // A null platform is passed to the factory unchanged.
        fun get(platform: JCProxyCorePlatform? = null): JCProxyCore {
            return JCProxyCoreFactory.getJCProxyCore(platform)
        }
    }
}
