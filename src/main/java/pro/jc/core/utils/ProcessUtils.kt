/*
 * Tells which Android process the calling code runs in. On Android 13 and later it uses the
 * platform call; before that it looks up the current pid in ActivityManager's running app
 * processes. isMainProcess and isProcess compare the current process against a name built from the
 * package name, with an optional suffix after a colon.
 */
package pro.jc.core.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.core.content.ContextCompat

object ProcessUtils {

    fun getCurrentProcessName(context: Context): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Process.myProcessName()
        else
            getProcessName(context, Process.myPid())
    }

    fun getProcessName(context: Context, pid: Int): String? {
        // If there is no ActivityManager, or no running entry matches the pid, the result is null.
        val am = ContextCompat.getSystemService(context, ActivityManager::class.java) ?: return null
        am.runningAppProcesses.forEach {
            if (it.pid == pid) {
                return it.processName
            }
        }
        return null
    }

    fun isMainProcess(context: Context): Boolean {
        return isProcess(context, null)
    }

    /**
     * A null suffix targets the main process, named after the package; a suffix of "push" targets
     * "<package>:push". If there is no ActivityManager, the result is false.
     */
    fun isProcess(context: Context, processNameSuffix: String? = null): Boolean {
        val targetProcess = if (processNameSuffix == null) {
            "${context.packageName}"  //主进程的进程名 = 包名
        } else {
            "${context.packageName}:$processNameSuffix"
        }
        val am = ContextCompat.getSystemService(context, ActivityManager::class.java) ?: return false
        am.runningAppProcesses.forEach {
            // Only the entry of the calling process counts, so this tells whether we run in it.
            if (it.pid == Process.myPid() && it.processName == targetProcess) {
                return true
            }
        }
        return false
    }
}
