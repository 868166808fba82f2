/*
 * Copies the bundled geoip.dat and geosite.dat assets into the app's private files directory on a
 * background IO coroutine. The singleton object is itself the coroutine scope, and the returned
 * Job lets callers wait until the files exist before reading them.
 */
package pro.jc.core.origin.manager

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.jc.core.log.JCLog

object GeoManager : CoroutineScope by CoroutineScope(Dispatchers.IO) {
    private const val TAG = "GeoManager"

    /**
     * Each call copies both files again, and opening the output stream truncates any earlier copy.
     */
    fun extractAssetsIfNeeded(context: Context): Job {
        return launch(Dispatchers.IO) {
            val files = arrayOf(
                "geoip.dat",
                "geosite.dat"
            )
            val filesDir = context.filesDir
            if (!filesDir.exists()) {
                filesDir.mkdirs()
            }
            files.forEach {
                val assetFile = File(filesDir, it)
                // Each file is wrapped on its own, so a missing or unreadable asset is only logged
                // and the next file is still copied.
                runCatching {
                    val inputStream = context.assets.open(it)
                    inputStream.use { inStream ->
                        assetFile.outputStream().use { outStream ->
                            inStream.copyTo(outStream)
                        }
                        JCLog.d(TAG, "Extracted asset: $it to ${assetFile.absolutePath}")
                    }
                }.onFailure { exception ->
                    JCLog.d(TAG, "Failed to extract asset: $it", exception)
                }
            }
        }
    }
}
