package com.ralvibex.app

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.VpnService
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import com.ralvibex.stub.AppServer
import java.io.File
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * The host's part that Robolectric leaves out, for tests and the start: the app's server stand-in,
 * the services the app starts (Robolectric records them and runs none), the VPN process list and a
 * tunnel file descriptor where a device would give one.
 */
object AppHost {
    val server: AppServer by lazy { AppServer.start(System.getProperty("ralvibex.port", "18020").toInt()) }

    val app: App get() = ApplicationProvider.getApplicationContext()

    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /** Builds and runs each service the app has started since the last call; returns them, to end one. */
    fun runStartedServices(): List<ServiceController<out android.app.Service>> = buildList {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val type = Class.forName(intent.component!!.className).asSubclass(android.app.Service::class.java)
            add(Robolectric.buildService(type, intent).create().startCommand(0, 1))
        }
    }

    /** Reports the app's processes, the VPN one included, as a device does while the service runs. */
    fun reportProcesses(vararg suffixes: String) {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val shadow = shadowOf(am) as ShadowActivityManager
        shadow.setProcesses(listOf("") .plus(suffixes).map { suffix ->
            ActivityManager.RunningAppProcessInfo().apply {
                processName = app.packageName + suffix
                pid = android.os.Process.myPid() + suffixes.indexOf(suffix) + 1
            }
        })
    }

    fun screenshot(activity: android.app.Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** A tunnel from VpnService.Builder: a device gives a TUN fd, here a pipe stands in. */
@Implements(VpnService.Builder::class)
class ShadowTunnelBuilder {
    @Implementation
    fun establish(): ParcelFileDescriptor = ParcelFileDescriptor.createPipe()[0]
}

/** VpnService.protect succeeds as on a device where the app holds the VPN. */
@Implements(VpnService::class)
open class ShadowProtectingVpnService : org.robolectric.shadows.ShadowService() {
    @Implementation
    fun protect(socket: Int): Boolean = true
}
