/*
 * Client side of the bridge, which binds to or starts the Service that getService names.
 */
package pro.jc.core.bridge

import android.app.Service
import android.content.Context
import android.content.Intent

interface IJCProxyBridgeClient : IJCProxyBridge {
    fun bind(context: Context)

    fun unbind()

    fun getService(): Class<out Service>

    fun startAndBind(context: Context, block: (Intent) -> Unit)
}
