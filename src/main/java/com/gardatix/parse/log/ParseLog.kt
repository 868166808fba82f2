package com.gardatix.parse.log

import android.util.Log

/** 解析库日志，转发到 [Log]。 */
object ParseLog {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String, tr: Throwable? = null) {
        Log.e(tag, msg, tr)
    }
}
