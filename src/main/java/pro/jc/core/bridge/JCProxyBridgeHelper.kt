/*
 * Starts a foreground service with a callback attached. startRemote packs a BridgeReceiver into
 * the intent. The service hands the intent it received to callRemoteStarted, which sends the
 * started code, and onRemoteStarted then runs on the main thread.
 */
package pro.jc.core.bridge

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf

object JCProxyBridgeHelper {

    //远程启动标识
    private const val BRIDGE_RECEIVER = "BridgeReceiver"

    //远程启动成功标识
    private const val REMOTE_STARTED = 9001

    /**
     * 远程启动
     * @param service 启动的服务类
     * @param block 启动参数
     */
    fun startRemote(
        context: Context,
        service: Class<out Service>,
        block: Intent.() -> Unit,
        onRemoteStarted: () -> Unit
    ) {
        val intent = Intent(context, service).apply {
            block()
            // block runs first, so any extra it sets under this same key is overwritten by the
            // receiver.
            putExtra(BRIDGE_RECEIVER, BridgeReceiver(onRemoteStarted))
        }
        ContextCompat.startForegroundService(context, intent)
    }

    //远程启动返回
    fun callRemoteStarted(intent: Intent?) {
        // Does nothing when the intent is null or carries no receiver under the key.
        intent?.let { IntentCompat.getParcelableExtra(it, BRIDGE_RECEIVER, ResultReceiver::class.java) }
            ?.send(REMOTE_STARTED, bundleOf())
    }

    class BridgeReceiver(private val onRemoteStarted: () -> Unit) :
        ResultReceiver(Handler(Looper.getMainLooper())) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == REMOTE_STARTED) onRemoteStarted()
        }
    }
}
