package com.ralvibex.app.log

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * 将 App 日志写入文件（files/logs/app.log），供“上传日志”使用。
 * Lines are appended on one background thread; past [MAX_BYTES] the file starts over.
 */
object LogFileWriter {
    private const val MAX_BYTES = 2L * 1024 * 1024

    @Volatile
    private var file: File? = null

    private val writer = Executors.newSingleThreadExecutor { r ->
        Thread(r, "LogFileWriter").apply { isDaemon = true }
    }

    /** Used on the writer thread only (SimpleDateFormat is not thread-safe). */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun init(context: Context) {
        file = File(context.filesDir, "logs/app.log")
    }

    /** Null until [init] has run. The file itself may not exist yet. */
    fun logFileOrNull(): File? = file

    /** Timber 树：每条日志追加一行到日志文件。 */
    val tree: Timber.Tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val target = file ?: return
            val time = System.currentTimeMillis()
            // Timber has already added the stack trace of t to message.
            writer.execute {
                runCatching {
                    target.parentFile?.mkdirs()
                    if (target.length() > MAX_BYTES) target.writeText("")
                    target.appendText("${timeFormat.format(Date(time))} ${levelOf(priority)}/${tag ?: "App"}: $message\n")
                }
            }
        }
    }

    private fun levelOf(priority: Int): Char = when (priority) {
        Log.VERBOSE -> 'V'
        Log.DEBUG -> 'D'
        Log.INFO -> 'I'
        Log.WARN -> 'W'
        Log.ERROR -> 'E'
        else -> 'A'
    }
}
