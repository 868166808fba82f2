package pro.jc.core.measure

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Binds the measurement process to the active network while the VPN is connected.
 */
object MeasureNetworkGuard {

    /**
     * Binds the current process to the active network when [vpnConnected] is true.
     * Returns whether the binding succeeded.
     */
    fun bindIfNeeded(context: Context, vpnConnected: Boolean): Boolean {
        // If the VPN is not connected, this returns false without binding or logging, so false
        // does not always mean failure.
        if (!vpnConnected) return false
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: run {
            MeasureDebugLog.w("networkGuard bind failed: ConnectivityManager null")
            return false
        }
        val underlying: Network? = cm.activeNetwork
        if (underlying == null) {
            MeasureDebugLog.w("networkGuard bind failed: activeNetwork null")
            return false
        }
        // The binding applies to the whole process and stays in place until unbind is called.
        val ok = cm.bindProcessToNetwork(underlying)
        if (ok) {
            MeasureDebugLog.i("networkGuard bound :measure to underlying network $underlying")
        } else {
            MeasureDebugLog.w("networkGuard bind failed for network $underlying")
        }
        return ok
    }

    fun unbind(context: Context) {
        val cm = context.getSystemService(ConnectivityManager::class.java) ?: return
        // Passing null removes the process binding, so new sockets follow the default network
        // again.
        cm.bindProcessToNetwork(null)
        MeasureDebugLog.d("networkGuard unbound :measure process network")
    }
}
