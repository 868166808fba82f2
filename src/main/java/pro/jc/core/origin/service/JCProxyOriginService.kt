/*
 * Runs the VPN as an Android VpnService: start intents launch the tunnel, and messages arriving
 * over a remote bridge stop it or measure it. onCreate initializes the bridge and registers its
 * listeners before any start command is handled. Each state change from the VPN is logged and
 * forwarded over the bridge, and a disconnect also clears the notification.
 */
package pro.jc.core.origin.service

import android.content.Intent
import android.net.VpnService
import android.os.IBinder
import pro.jc.core.bridge.IJCProxyBridgeRemote
import pro.jc.core.bridge.JCProxyBridge
import pro.jc.core.bridge.JCProxyBridgeManager
import pro.jc.core.log.JCLog
import pro.jc.core.notification.JCProxyNotificationManager
import pro.jc.core.proxy.action.JCProxyMeasureAction
import pro.jc.core.proxy.action.JCProxyStartAction
import pro.jc.core.proxy.action.JCProxyStopAction
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.model.state.JCConnectState

/**
 * VPN核心服务
 */
class JCProxyOriginService : VpnService() {
    /**
     * Created on first use; onCreate initializes it before any listener is registered.
     */
    private val bridgeManager: JCProxyBridgeManager<IJCProxyBridgeRemote> by lazy {
        JCProxyBridge.remote()
    }

    /**
     * The callback receives every connect-state change; the notification is cancelled only for
     * DisConnect.
     */
    private val proxy: JCProxyOriginVPN by lazy {
        JCProxyOriginVPN {
            JCLog.d("OriginVPN", it.toString())
            bridgeManager.send(JCConnectState::class.java, it)
            if (it.state == ConnectState.DisConnect) {
                JCProxyNotificationManager.cancel(this)
            }
        }
    }

    override fun onCreate() {
        bridgeManager.initialize(this)
        onActionDispatch()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a sticky restart, or one missing either extra, keeps the service
        // sticky without starting the VPN.
        val action = parseProxyStartAction(intent) ?: return START_STICKY
        JCProxyNotificationManager.show(this)
        bridgeManager.bridge.onStarted(intent)
        proxy.onStartVPN(this, action.uid)
        return START_STICKY
    }

    private fun parseProxyStartAction(intent: Intent?): JCProxyStartAction? {
        intent ?: return null
        val cid = intent.getStringExtra(JCProxyStartAction.EXTRA_CID) ?: return null
        val uid = intent.getStringExtra(JCProxyStartAction.EXTRA_UID) ?: return null
        return JCProxyStartAction(cid, uid)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Binds for the VpnService interface action get the platform binder; every other bind gets
        // the bridge binder.
        if (VpnService.SERVICE_INTERFACE == intent?.action) {
            return super.onBind(intent)
        } else {
            return bridgeManager.bridge.binder
        }
    }

    private fun onActionDispatch() {
        bridgeManager.listener(JCProxyStartAction::class.java) {
            JCLog.d("ProxyManager", "未实现，启动VPN，直接启动服务即可")
        }
        bridgeManager.listener(JCProxyStopAction::class.java) {
            proxy.onStopVPN(this)
        }
        bridgeManager.listener(JCProxyMeasureAction::class.java) {
            proxy.onMeasureVPN(this, it.uid)
        }
    }

    override fun onRevoke() {
        JCLog.d("OriginVPN", "onRevoke")
        // The system revoked VPN permission, so the tunnel is stopped the same way as on a stop
        // message.
        this.proxy.onStopVPN(this)
    }

    override fun onDestroy() {
    }
}
