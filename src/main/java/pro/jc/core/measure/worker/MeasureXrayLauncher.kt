/*
 * Runs the bundled xray binary from the app's native library directory as a child process, passes
 * it a JSON config on stdin, and reports it ready once its local SOCKS port accepts a TCP
 * connection. start first tears down any earlier process, then resolves the binary, launches it,
 * writes and closes stdin, starts a daemon thread that copies the merged stdout/stderr lines into
 * the debug log, and polls the port until it connects, the process exits, or the timeout passes.
 * The fields hold one live process and its log thread, so each launcher manages one xray at a
 * time; stop or any failed start clears them.
 */
package pro.jc.core.measure.worker

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import pro.jc.core.measure.MeasureDebugLog

/**
 * xray 进程管理器。
 *
 * 1. start → 写 config + 后台 drain 输出 + 轮询 SOCKS5 端口可连接（≤ [readyTimeoutMs]）
 * 2. stop → destroy
 */
class MeasureXrayLauncher(
    private val context: Context,
) {
    private var process: Process? = null
    private var logThread: Thread? = null
    /**
     * Read by the log thread on every line rather than captured once, so lines that arrive after
     * stopInternal are tagged with null.
     */
    private var logSocksPort: Int? = null
    /**
     * Wall time of the latest readiness wait, set on success and on failure alike; it stays 0
     * until the first wait finishes.
     */
    var lastSocksReadyMs: Long = 0
        private set

    suspend fun start(
        configJson: String,
        socksPort: Int,
        readyTimeoutMs: Long = 3000L,
        logContext: String = "",
    ): Boolean = withContext(Dispatchers.IO) {
        // A repeated start destroys the previous process here instead of leaving it running.
        stopInternal()
        logSocksPort = socksPort
        val ctx = if (logContext.isNotEmpty()) logContext else "socksPort=$socksPort"
        MeasureDebugLog.d("xrayStart $ctx readyTimeout=${readyTimeoutMs}ms configBytes=${configJson.length}")
        val xrayPath = resolveXrayPath() ?: return@withContext false

        val startedProcess = runCatching { buildProcess(xrayPath).start() }
            .onFailure { ex -> MeasureDebugLog.e("xrayStartFailed $ctx", ex) }
            .getOrNull() ?: return@withContext false
        process = startedProcess
        MeasureDebugLog.d("xrayProcessStarted $ctx path=$xrayPath")

        // 写 config
        runCatching {
            // use closes stdin after the write, which ends the input that carries the config; if
            // the write fails, the process is destroyed and start returns false.
            startedProcess.outputStream.use { it.write(configJson.toByteArray()); it.flush() }
        }.onFailure { ex ->
            MeasureDebugLog.e("xrayConfigWriteFailed $ctx", ex)
            stopInternal()
            return@withContext false
        }
        // The output is read continuously, so the process does not block when the pipe buffer
        // fills.
        drainLogsInBackground(startedProcess)

        // 轮询 SOCKS5 端口可连接
        val t0 = System.currentTimeMillis()
        val ok = awaitSocksReady(socksPort, readyTimeoutMs)
        val waited = System.currentTimeMillis() - t0
        // On a timeout this is roughly readyTimeoutMs, for example about 3000 with the default.
        lastSocksReadyMs = waited
        if (!ok) {
            val alive = startedProcess.isAlive
            MeasureDebugLog.w(
                "xraySocksNotReady $ctx port=$socksPort waited=${waited}ms processAlive=$alive " +
                    "— 向上查看 xray> 是否 config/transport/TLS 报错",
            )
            // A port that never became ready also kills the process, so a false result never
            // leaves xray running.
            stopInternal()
        } else {
            MeasureDebugLog.d("xraySocksReady $ctx port=$socksPort waited=${waited}ms")
        }
        ok
    }

    fun stop() = stopInternal()

    private fun stopInternal() {
        // Errors from destroy are swallowed, and the fields are cleared either way.
        runCatching { process?.destroy() }
        process = null
        logThread?.interrupt()
        logThread = null
        logSocksPort = null
    }

    private fun resolveXrayPath(): String? {
        val nativeLibDir = context.applicationInfo?.nativeLibraryDir
        if (nativeLibDir.isNullOrEmpty()) {
            MeasureDebugLog.e("nativeLibraryDir is null")
            return null
        }
        val path = "$nativeLibDir/$LIB_NAME"
        if (!File(path).exists()) {
            MeasureDebugLog.e("xray binary not found: $path", FileNotFoundException(path))
            return null
        }
        return path
    }

    private fun buildProcess(xrayPath: String): ProcessBuilder {
        val filesDir = context.applicationContext.filesDir
        val commands = mutableListOf(xrayPath)
        return ProcessBuilder(commands).apply {
            val env = environment()
            // Points xray's asset lookup and its working directory at the app's files directory.
            env["XRAY_LOCATION_ASSET"] = filesDir.path
            directory(filesDir)
            redirectErrorStream(true)   // stderr → stdout（同一管道）
        }
    }

    private fun drainLogsInBackground(target: Process) {
        val t = Thread({
            runCatching {
                BufferedReader(InputStreamReader(target.inputStream)).use { reader ->
                    var line = reader.readLine()
                    while (line != null) {
                        MeasureDebugLog.logXrayLine(line, logSocksPort)
                        line = reader.readLine()
                    }
                }
            }
        }, "MeasureXrayLog")
        t.isDaemon = true
        t.start()
        logThread = t
    }

    /**
     * 轮询 SOCKS5 端口可连接（即 xray 监听就绪）；进程不在或已退出时返回 false。
     */
    private suspend fun awaitSocksReady(port: Int, timeoutMs: Long): Boolean =
        withTimeoutOrNull(timeoutMs) {
            // With the default 3000 ms timeout and immediate refusals, this allows about 120 polls
            // at 25 ms apart. Each attempt can take up to 200 ms more when the connect hangs.
            while (true) {
                val p = process
                if (p == null || !p.isAlive) break
                if (tryConnect(port)) return@withTimeoutOrNull true
                delay(READY_POLL_INTERVAL_MS)
            }
            // Reached only through the break above. On a timeout, withTimeoutOrNull yields null,
            // and the == true check then maps it to false.
            MeasureDebugLog.w("xrayProcessDiedDuringReady port=$port")
            false
        } == true

    private fun tryConnect(port: Int): Boolean =
        runCatching {
            java.net.Socket().use { sock ->
                sock.connect(java.net.InetSocketAddress("127.0.0.1", port), 200)
                sock.isConnected
            }
        }.getOrDefault(false)

    companion object {
        private const val LIB_NAME = "libxray.so"
        private const val READY_POLL_INTERVAL_MS = 25L
    }

}
