/*
 * Factory for bridge endpoints: client and remote each pair a fixed port with a new
 * implementation, wrapped in a JCProxyBridgeManager.
 */
package pro.jc.core.bridge

import android.app.Service

object JCProxyBridge {
    /**
     * 创建Client（调用者、控制方）
     */
    fun client(service: Class<out Service>): JCProxyBridgeManager<IJCProxyBridgeClient> {
        return create(JCProxyPort.CLIENT) {
            JCProxyBridgeClientImpl(service)
        }
    }

    /**
     * 创建Remote（被调用者、接收方）
     */
    fun remote(): JCProxyBridgeManager<IJCProxyBridgeRemote> {
        return create(JCProxyPort.REMOTE) {
            JCProxyBridgeServiceImpl()
        }
    }

    fun <T : IJCProxyBridge> create(
        port: JCProxyPort,
        bridgeCreator: () -> T
    ): JCProxyBridgeManager<T> {
        // The creator runs once per call, so each manager owns a new bridge instance.
        return JCProxyBridgeManager(port, bridgeCreator())
    }
}
