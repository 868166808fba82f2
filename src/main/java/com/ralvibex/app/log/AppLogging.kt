package com.ralvibex.app.log

import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * 日志初始化：Logcat 与日志文件两棵 Timber 树。
 */
object AppLogging {
    private val planted = AtomicBoolean(false)

    /** Trees are planted once per process, however often an Application is created. */
    fun init(app: Application) {
        LogFileWriter.init(app)
        if (planted.compareAndSet(false, true)) {
            Timber.plant(Timber.DebugTree())
            Timber.plant(LogFileWriter.tree)
        }
    }
}
