/*
 * Service side of the bridge, exposing a Binder for clients to bind.
 */
package pro.jc.core.bridge

import android.content.Intent
import android.os.Binder

interface IJCProxyBridgeRemote : IJCProxyBridge {
    val binder: Binder

    fun onStarted(intent: Intent?)
}
