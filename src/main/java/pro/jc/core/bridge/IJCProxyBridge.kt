package pro.jc.core.bridge

/**
 * 消息互通
 */
interface IJCProxyBridge {

    /**
     * Raw messages may arrive as null.
     */
    fun listener(block: (json: String?) -> Unit)

    fun send(json: String?)
}
