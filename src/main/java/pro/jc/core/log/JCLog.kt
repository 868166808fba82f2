/*
 * Each method passes its tag, message and optional throwable unchanged to the android.util.Log
 * method of the same level, so callers get plain logcat output under their own tags.
 */
package pro.jc.core.log

import android.util.Log

/**
 * 代理核心日志，转发到 android.util.Log
 */
object JCLog {

    fun v(tag: String, msg: String, tr: Throwable? = null) {
        Log.v(tag, msg, tr)
    }

    fun d(tag: String, msg: String, tr: Throwable? = null) {
        Log.d(tag, msg, tr)
    }

    fun i(tag: String, msg: String, tr: Throwable? = null) {
        Log.i(tag, msg, tr)
    }

    fun w(tag: String, msg: String, tr: Throwable? = null) {
        Log.w(tag, msg, tr)
    }

    fun e(tag: String, msg: String, tr: Throwable? = null) {
        Log.e(tag, msg, tr)
    }
}
