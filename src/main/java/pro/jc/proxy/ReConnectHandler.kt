/*
 * Watches the proxy manager's connect state and restarts the proxy once after an unexpected drop.
 * initialize launches two collectors on an IO scope: one folds each distinct connectState into a
 * ReConnectState, the other reads that state and calls proxyManager.start when the reconnect
 * setting is on and a connect was followed by a drop.
 */
package pro.jc.proxy

import com.ralvibex.app.storage.APPConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import pro.jc.core.proxy.model.state.ConnectState

class ReConnectHandler(
    private val proxyManager: ProxyManager
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    /**
     * Both collectors read and write this, so every change goes through update.
     */
    private val _currentState : MutableStateFlow<ReConnectState> = MutableStateFlow(ReConnectState())

    fun initialize(){
        proxyManager.uiState.map {
            it.connectState
        }.distinctUntilChanged().onEach {
            when (it.state) {
                ConnectState.Connected -> {
                    // Resets all markers and flags, so a later drop can trigger one restart again.
                    _currentState.update { current ->
                        current.copy(
                            conState = it.state,
                            disState = null,
                            isUserClickStop = false,
                            isReConnected = false
                        )
                    }
                }

                // A DisConnect after Connected arms the restart check below unless the user
                // stopped, which clears conState; isReConnected keeps its value.
                ConnectState.DisConnect -> {
                    _currentState.update { current ->
                        current.copy(
                            conState = current.conState.takeUnless { current.isUserClickStop },
                            disState = it.state,
                            isUserClickStop = false
                        )
                    }
                }

                else -> {
                    // Any other state also sets disState, so after a recorded Connected it meets
                    // the restart check too.
                    _currentState.update { current -> current.copy(disState = it.state) }
                }
            }
        }.launchIn(this)

        // Restart once when a connection was established and then dropped without the user stopping it
        _currentState.onEach {
            // Example: Connected gives conState=Connected; a DisConnect without a user stop then
            // sets disState=DisConnect with conState kept, so all conditions hold.
            if (APPConfig.reconnect && it.conState != null && it.disState != null && !it.isUserClickStop && !it.isReConnected) {
                // Clearing both markers and setting isReConnected before start makes the emission
                // from this update fail the check.
                _currentState.update { current ->
                    current.copy(
                        conState = null,
                        disState = null,
                        isUserClickStop = false,
                        isReConnected = true
                    )
                }
                proxyManager.start()
            }
        }.launchIn(this)
    }

    /**
     * Passing true before a stop makes the next DisConnect clear conState.
     */
    fun isUserClickStop(isUserClickStop:Boolean){
        _currentState.update { it.copy(isUserClickStop = isUserClickStop) }
    }

    data class ReConnectState(
        val conState:ConnectState?=null,
        val disState:ConnectState?=null,
        val isUserClickStop: Boolean = false,
        val isReConnected: Boolean = false
    )

}
