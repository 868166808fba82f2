package pro.jc.core.bridge

/**
 * 消息互通
 */
interface IJCProxyBridge {

    /**
     * Null or empty raw messages are dropped before they reach the listener.
     */
    fun listener(block: (json: String) -> Unit)

    fun send(json: String)
}
