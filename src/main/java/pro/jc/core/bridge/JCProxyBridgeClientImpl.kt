/*
 * Connects to an Android Service given by class over AIDL and exchanges JSON strings with it. The
 * service connection publishes its state into `connectionState`, and a collector started in `init`
 * rebinds 500 ms after any DISCONNECT. Outgoing strings pass through a message queue that suspends
 * until CONNECTED and marks the state DISCONNECT when a send fails. Incoming strings reach the
 * single listener set by `listener`. `unbind` clears the reconnect flag before releasing the
 * binding.
 */
package pro.jc.core.bridge

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import pro.jc.core.IJCProxyBridgeCallback
import pro.jc.core.IJCProxyBridgeService
import pro.jc.core.log.JCLog
import pro.jc.core.utils.tryCatch

class JCProxyBridgeClientImpl(private val service: Class<out Service>) : IJCProxyBridgeClient, CoroutineScope by CoroutineScope(Dispatchers.IO) {
    private val contextRef = AtomicReference<Context?>(null)
    /**
     * A false value suppresses exactly one rebind in `reBindService`, which resets it to true.
     * `onServiceConnected` also sets it back to true.
     */
    private val needReconnected = AtomicBoolean(true)
    private val connectionState = MutableStateFlow(Connect.IDLE)
    private var onMessageCallback: ((String) -> Unit)? = null
    private var bridgeService: IJCProxyBridgeService? = null
    private val messageQueue by lazy {
        // The queue waits on `waitUntilConnected` and reports failures by setting DISCONNECT.
        // Sending throws ConnectException while no service is bound.
        JCProxyBridgeMessageQueue(200, this::waitUntilConnected, { connectionState.value = Connect.DISCONNECT }) { bridgeService?.send(it) ?: throw ConnectException("Not Connected!") }
    }
    private val bridgeCallback by lazy {
        object : IJCProxyBridgeCallback.Stub() {
            override fun onBridgeCallback(json: String?) {
                // Null or empty payloads are dropped, so the listener only ever gets non-empty
                // strings.
                if (json.isNullOrEmpty()) return
                onMessageCallback?.invoke(json)
            }
        }
    }
    private val connection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                bridgeService = IJCProxyBridgeService.Stub.asInterface(service)
                // Registering the callback lets the service push messages back to this client.
                bridgeService?.register(bridgeCallback)
                needReconnected.set(true)
                // Setting CONNECTED releases any sender suspended in `waitUntilConnected`.
                connectionState.value = Connect.CONNECTED
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                val unregisterCall = tryCatch {
                    bridgeService?.unregister(bridgeCallback)
                }
                // `bridgeService` is cleared in `finally`, so it is nulled even if unregistering
                // throws.
                try {
                    runCatching { unregisterCall.onBlock(unregisterCall.data) }
                } finally {
                    bridgeService = null
                }
                // DISCONNECT reaches `reBindService` through the collector started in `init`.
                connectionState.value = Connect.DISCONNECT
            }
        }
    }

    init {
        // A StateFlow skips repeated equal values, so several DISCONNECT assignments in a row
        // trigger only one rebind.
        connectionState.onEach {
            reBindService(it)
        }.launchIn(this)
    }

    override fun getService(): Class<out Service> {
        return service
    }

    private suspend fun waitUntilConnected() {
        // Returns at once if the state is already CONNECTED.
        connectionState.first { it == Connect.CONNECTED }
    }

    enum class Connect {
        IDLE, CONNECTED, DISCONNECT
    }

    // Rebinds after a disconnect unless unbind() cleared the reconnect flag.
    private fun reBindService(connect: Connect) {
        if (connect == Connect.IDLE || connect == Connect.CONNECTED) return
        if (!needReconnected.getAndSet(true)) return
        launch {
            delay(500)
            // The old binding is released first, with errors ignored, so the rebind starts fresh.
            contextRef.get()?.let { runCatching { it.unbindService(connection) } }
            bindService()
        }
    }

    /**
     * Falls back to the stored context and does nothing if none was ever stored.
     */
    private fun bindService(context: Context? = null) {
        (context ?: contextRef.get() ?: return).also { ref ->
            contextRef.set(ref)
            // BIND_AUTO_CREATE creates the service if it is not running.
            ref.bindService(Intent(ref, getService()), connection, Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT)
        }
    }

    override fun startAndBind(context: Context, block: Intent.() -> Unit) {
        JCProxyBridgeHelper.startRemote(context, getService(), block) {
            JCLog.d("OriginVPN", "startProxyService Started!")
            bind(context)
        }
    }

    override fun bind(context: Context) {
        bindService(context = context)
    }

    override fun unbind() {
        // Does nothing if `bind` was never called.
        val context = contextRef.get() ?: return
        needReconnected.set(false)
        runCatching { bridgeService?.unregister(bridgeCallback) }
        bridgeService = null
        // IDLE is ignored by `reBindService`, so no reconnect follows.
        connectionState.value = Connect.IDLE
        context.unbindService(connection)
    }

    override fun send(json: String) {
        messageQueue.send(json)
    }

    override fun listener(block: (String) -> Unit) {
        // Each call replaces the previous listener.
        onMessageCallback = block
    }
}
