/*
 * Reified shortcuts that pass T::class.java to the manager's send and listener.
 */
@file:JvmName("JCProxyBridgeManagerKt")

package pro.jc.core.bridge

inline fun <reified T : Any> JCProxyBridgeManager<*>.send(data: T) {
    send(T::class.java, data)
}

inline fun <reified T : Any> JCProxyBridgeManager<*>.listener(noinline block: (T) -> Unit) {
    listener(T::class.java, block)
}
