/*
 * Restarts the proxy whenever the selected cid, uid or routing mode changes while it is connected.
 * Two collectors on this handler's IO scope share _currentState: the first copies the latest
 * config and connection state from proxyManager.uiState into `new`, and the second compares `new`
 * with `old` to decide when to stop and start. Nothing is collected until initialize is called.
 */
package pro.jc.proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import pro.jc.core.proxy.model.state.ConnectState

class SwitchRestartHandler(
    private val proxyManager: ProxyManager,
    private val enable: Boolean = true
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    data class CurrentConfig(
        val cid: String = "",
        val uid: String = "",
        val mode: String = ""
    )

    /**
     * isSwitch records that stop() was called for a config change and a start() is still owed.
     */
    data class SwitchState(
        val old: CurrentConfig = CurrentConfig(),
        val new: CurrentConfig = CurrentConfig(),
        val connectState: ConnectState = ConnectState.DisConnect,
        val isSwitch: Boolean = false
    )

    private val _currentState = MutableStateFlow(SwitchState())

    fun initialize() {
        if (!enable) return
        proxyManager.uiState.map { uiState ->
            uiState.connectState.state to CurrentConfig(
                cid = uiState.appProxyUiState.cid,
                uid = uiState.appProxyUiState.uid,
                mode = uiState.routingState.mode.routing
            )
        }.onEach { (state, config) ->
            _currentState.update {
                // `old` is left untouched here so the second collector can see the difference.
                it.copy(new = config, connectState = state)
            }
        }.launchIn(this)

        // A config change while connected stops the proxy; it is started again once disconnected.
        _currentState
            .onEach { switchState ->
                if (switchState.old != switchState.new) {
                    if (switchState.connectState == ConnectState.Connected) {
                        proxyManager.stop()
                        _currentState.update { it.copy(old = switchState.new, isSwitch = true) }
                    } else {
                        // When not connected, the change is only recorded, so no restart follows.
                        _currentState.update { it.copy(old = switchState.new) }
                    }
                }
                // This is checked on every emission, so start() waits for a later update that
                // reports DisConnect after stop().
                if (switchState.isSwitch && switchState.connectState == ConnectState.DisConnect) {
                    proxyManager.start()
                    _currentState.update { it.copy(isSwitch = false) }
                }
            }.launchIn(this)
    }

}
