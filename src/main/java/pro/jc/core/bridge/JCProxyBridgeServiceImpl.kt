/*
 * Bridges JSON messages between this process and bound clients over a Binder. Clients register
 * callbacks through the stub, and incoming send calls are handed to the block set by listener.
 * Outgoing messages go through a message queue, which is given waitUntilClientConnected and
 * realSendMessage as callbacks. realSendMessage broadcasts to every registered callback.
 * activeClientCount tracks registrations so the wait can poll; a client message that arrives
 * before listener is set is dropped.
 */
package pro.jc.core.bridge

import android.content.Intent
import android.os.Binder
import android.os.RemoteCallbackList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import pro.jc.core.IJCProxyBridgeCallback
import pro.jc.core.IJCProxyBridgeService

/**
 * 代理桥接服务实现
 */
class JCProxyBridgeServiceImpl : IJCProxyBridgeRemote {

    private val activeClientCount = AtomicInteger(0)
    private var onMessageCallback: ((String) -> Unit)? = null

    private val clients by lazy {
        object : RemoteCallbackList<IJCProxyBridgeCallback>() {
            /**
             * A dead client's binder is removed by RemoteCallbackList without unregister being
             * called, so the count has to be lowered here.
             */
            override fun onCallbackDied(callbackInterface: IJCProxyBridgeCallback) =
                activeClientCount.decrementAndGet().let { Unit }
        }
    }

    private val messageQueue by lazy {
        JCProxyBridgeMessageQueue(200, waitUntilAvailable = ::waitUntilClientConnected,
            onMessageSend = ::realSendMessage)
    }

    override val binder: Binder by lazy {
        object : IJCProxyBridgeService.Stub() {
            override fun register(callback: IJCProxyBridgeCallback?) {
                callback ?: return
                // register returns false for a callback that is already present, so a duplicate
                // never inflates the count.
                if (clients.register(callback)) activeClientCount.incrementAndGet()
            }

            override fun unregister(callback: IJCProxyBridgeCallback?) {
                callback ?: return
                if (clients.unregister(callback)) activeClientCount.decrementAndGet()
            }

            override fun send(json: String?) {
                if (!json.isNullOrEmpty()) {
                    // Null or empty payloads are ignored, and with no listener set the message is
                    // discarded.
                    onMessageCallback?.invoke(json)
                }
            }
        }
    }

    private suspend fun waitUntilClientConnected() {
        // Returns at once if a client is registered, otherwise rechecks every 300 ms.
        while (activeClientCount.get() == 0) delay(300)
    }

    private fun realSendMessage(json: String) {
        val count = clients.beginBroadcast()
        try {
            repeat(count) { index ->
                clients.getBroadcastItem(index).onBridgeCallback(json)
            }
        } finally {
            // Each beginBroadcast must be paired with finishBroadcast even if a callback throws,
            // or the next broadcast fails with IllegalStateException.
            clients.finishBroadcast()
        }
    }

    override fun onStarted(intent: Intent?) =
        JCProxyBridgeHelper.callRemoteStarted(intent)

    override fun send(json: String) = messageQueue.send(json)
    override fun listener(block: (String) -> Unit) {
        onMessageCallback = block
    }

}
