/*
 * Routes one kind of bridge message to a typed callback: hint filters JSON envelopes, and to
 * decodes the payload into T.
 */
package pro.jc.core.bridge

/**
 * 回调规则
 */
class BridgeCallbackRule<T>(
    private val port: JCProxyPort,
    private val clazz: Class<T>,
    private val callback: (T) -> Unit
) {
    fun hint(json: String): Boolean {
        val data = JCProxyBridgeSerialization.deserialize(json, JCProxyBridgeData::class.java)
        // The type match compares against Class.name, so the sender must write the fully qualified
        // class name.
        return data.to == port.name && data.type == clazz.name
    }

    fun to(json: String) {
        val data = JCProxyBridgeSerialization.deserialize(json, JCProxyBridgeData::class.java)
        callback(JCProxyBridgeSerialization.deserialize(data.data, clazz))
    }
}
