/*
 * Implements JCProxyCore with no behaviour. Each state flow holds a default-constructed value that
 * nothing here changes, and every operation returns without effect. The factory appends this
 * object after the reflectively loaded cores, so a request without a platform still gets a core
 * when no other implementation loads.
 */
package pro.jc.core.proxy.internal

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pro.jc.core.JCProxyCore
import pro.jc.core.JCProxyCorePlatform
import pro.jc.core.proxy.action.JCProxyStartAction
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.proxy.model.state.JCRoutingState
import pro.jc.core.proxy.route.JCRoutingMode

/**
 * A non-functional implementation of [JCProxyCore]
 * used as the fallback for the [JCProxyCorePlatform.Empty] platform.
 *
 * All state flows are initialized to their default values
 * and all operations are no-ops.
 */
internal object EmptyJCProxyCore: JCProxyCore {

    override val platform: JCProxyCorePlatform = JCProxyCorePlatform.Empty

    /**
     * The MutableStateFlow references are kept nowhere else, so these values stay at their
     * defaults for the object's lifetime.
     */
    override val connectState: StateFlow<JCConnectState> = MutableStateFlow(JCConnectState())

    override val coreState: StateFlow<JCCoreStats> = MutableStateFlow(JCCoreStats())

    override val measuresState: StateFlow<JCMeasuresState> = MutableStateFlow(JCMeasuresState())

    override val routingState: StateFlow<JCRoutingState> = MutableStateFlow(JCRoutingState())

    /**
     * Does nothing here, but when reached through the factory's wrapper, StorageManager is
     * initialized first.
     */
    override fun initialize(context: Context) {

    }

    override fun coreStats(enable: Boolean) {

    }

    /**
     * Both id lists are ignored, so measuresState never reports results.
     */
    override fun measures(cids: List<String>, uids: List<String>) {
    }

    override fun routingModel(mode: JCRoutingMode) {

    }

    override fun start(context: Context, action: JCProxyStartAction) {

    }

    override fun stop(context: Context) {

    }
}
