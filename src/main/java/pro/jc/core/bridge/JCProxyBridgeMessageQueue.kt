/*
 * Buffers outgoing strings and delivers them in order from one IO coroutine, awaiting
 * waitUntilAvailable before each delivery. When the buffer is full, the oldest queued message is
 * dropped.
 */
package pro.jc.core.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class JCProxyBridgeMessageQueue(
    private val capacity: Int = 200,
    private val waitUntilAvailable: suspend () -> Unit = {},
    private val onSendFailed: () -> Unit = {},
    private val onMessageSend: (String) -> Unit
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    private val sendChannel: Channel<String> by lazy {
        Channel(capacity, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    init {
        launch {
            for (it in sendChannel) {
                waitUntilAvailable()
                safeSend(it)
            }
        }
    }

    private suspend fun safeSend(data: String): Result<Unit> {
        return runCatching { onMessageSend(data) }.apply {
            onFailure {
                onSendFailed()
                // After onSendFailed runs, the failed message is queued again at the tail, so it
                // is retried after the messages already waiting.
                sendChannel.send(data)
            }
        }
    }

    fun send(data: String) {
        sendChannel.trySend(data)
    }
}
