/*
 * Routes typed messages over an IJCProxyBridge. send serializes the payload, wraps it in
 * JCProxyBridgeData addressed from this port to the opposite one, and serializes the wrapper
 * again. Each string that comes in from the bridge goes to the first registered rule whose hint
 * accepts it.
 */
package pro.jc.core.bridge

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class JCProxyBridgeManager<T : IJCProxyBridge>(private val port: JCProxyPort, val bridge: T) {

    private val listeners: ConcurrentHashMap<String, BridgeCallbackRule<*>> by lazy {
        ConcurrentHashMap()
    }

    init {
        bridge.listener { dispatch(it) }
    }

    private fun dispatch(json: String) {
        // ConcurrentHashMap does not keep registration order, and only one rule handles each
        // message.
        listeners.values.forEach {
            if (it.hint(json)) {
                it.to(json)
                return
            }
        }
    }

    fun <T> listener(clazz: Class<T>, block: (T) -> Unit) {
        // Rules are keyed by class name, so registering the same class again replaces the earlier
        // block.
        listeners[clazz.name] = BridgeCallbackRule(port, clazz, block)
    }

    fun <T> send(clazz: Class<T>, meta: T) {
        bridgeWrapper(meta, clazz).run {
            bridge.send(JCProxyBridgeSerialization.serialize(this))
        }
    }

    private fun <T> bridgeWrapper(data: T, clazz: Class<T>): JCProxyBridgeData {
        val dataJson = JCProxyBridgeSerialization.serialize(data)
        return JCProxyBridgeData(
            from = port.name,
            to = toPort.name,
            type = clazz.name,
            data = dataJson
        )
    }

    /**
     * CLIENT sends to REMOTE, and any other port sends to CLIENT.
     */
    private val toPort: JCProxyPort
        get() = if (this.port == JCProxyPort.CLIENT) {
            JCProxyPort.REMOTE
        } else {
            JCProxyPort.CLIENT
        }

    //初始化
    fun initialize(context: Context) {

    }

}
