/*
 * Runs the bundled xray binary as a child process, sends it a JSON config on stdin and logs its
 * output in the background. start checks for the library, loads the config for a uid, saves its
 * API port to storage, patches DNS handling in the parsed JSON and adds a stats service. It then
 * writes the config, closes stdin and launches a reader coroutine on the IO dispatcher.
 * xrayProcess is the only shared state: start sets it and stop destroys it and clears it.
 */
package pro.jc.core.origin.service

import android.content.Context
import android.net.VpnService
import com.google.gson.JsonParser
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import pro.jc.core.log.JCLog
import pro.jc.core.origin.configuration.OriginProxyOutboundDnsFix
import pro.jc.core.origin.manager.OriginVPNConfigManager
import pro.jc.core.origin.storage.OriginProxyStorage
import pro.jc.core.origin.util.ConfigUtils

class XrayController(private val service: VpnService) :
    CoroutineScope by CoroutineScope(Dispatchers.IO) {
    private var xrayProcess: Process? = null

    @Throws(IOException::class, JSONException::class)
    fun start(uid: String) {
        val nativeLibDir = getNativeLibraryDir(service)
        val xrayConfig = OriginVPNConfigManager.getXrayConfig(uid)
        val libPath = nativeLibDir + "/libxray.so"
        // A null directory from getNativeLibraryDir makes the path begin with "null", so the check
        // fails and this throws.
        if (!File(libPath).exists()) throw FileNotFoundException(libPath)
        val port = xrayConfig.apiPort
        // The port is saved before the process starts, so it stays saved even if the launch below
        // throws.
        OriginProxyStorage.apiPort = port
        val config = JsonParser.parseString(xrayConfig.config).asJsonObject.also {
            OriginProxyOutboundDnsFix.apply(it)
        }.toString()
        // The process is started before any config exists, because the config is sent over its
        // stdin rather than passed as a file.
        val currentProcess = getProcessBuilder(libPath).start()

        xrayProcess = currentProcess
        // The config carries server credentials, so only its size is logged
        JCLog.d(TAG, "CONFIG: ${config.length} chars")
        ConfigUtils.injectStatsService(port,config).also {
            // use closes stdin after the write, which marks the end of the config input.
            currentProcess.outputStream.use { stream ->
                stream.write(it.toByteArray())
                stream.flush()
            }
            // The log reader is launched only after the config is written and stdin is closed.
            runXrayLogs(currentProcess)
        }
    }

    @Suppress("InjectDispatcher")
    private fun runXrayLogs(currentProcess: Process): Job = launch {
        val reader = BufferedReader(
            InputStreamReader(currentProcess.inputStream),
        )
        JCLog.d(TAG, "Reading xray process output.")
        // Read errors, such as the stream closing after destroy, are caught and logged here.
        runCatching {
            while (true) {
                // readLine returns null at end of stream, which ends the loop.
                val line = reader.readLine() ?: break
                JCLog.d(TAG, "xray Output: $line")
            }
        }.exceptionOrNull()?.let { JCLog.d(TAG, "xray Output Error : $it") }
    }

    fun stop() {
        // If no process is running, this does nothing.
        xrayProcess?.destroy()
        xrayProcess = null
    }

    private fun getProcessBuilder(xrayPath:String):ProcessBuilder{
        val filesDir = service.applicationContext.filesDir
        return ProcessBuilder(mutableListOf(xrayPath)).apply {
            // The binary gets filesDir both as XRAY_LOCATION_ASSET and as its working directory.
            environment()["XRAY_LOCATION_ASSET"] = filesDir.path
            directory(filesDir)
            // stderr is merged into stdout, so the single reader in runXrayLogs logs both.
            redirectErrorStream(true)
        }
    }

    /**
     * Returns null for a null context, a missing applicationInfo or any exception, and logs each
     * case.
     */
    fun getNativeLibraryDir(context: Context?): String? {
        if (context == null) {
            JCLog.e(TAG, "Context is null")
            return null
        }
        return try {
            val appInfo = context.applicationInfo
            if (appInfo != null) {
                val nativeLibDir = appInfo.nativeLibraryDir
                JCLog.d(TAG, "Native Library Directory: $nativeLibDir") // Log directory
                nativeLibDir
            } else {
                JCLog.e(TAG, "ApplicationInfo is null")
                null
            }
        } catch (e: Exception) {
            JCLog.e(TAG, "Error getting native library dir", e)
            null
        }
    }

    companion object {
        private const val TAG = "XrayController"

    }
}
