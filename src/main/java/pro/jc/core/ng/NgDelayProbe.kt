package pro.jc.core.ng

import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NgDelayProbe {

    /**
     * Returns the connect time in ms, clamped to 1..timeoutMs (0 reads as not measured). Any
     * failure, including a timeout, returns -1.
     */
    suspend fun tcping(host: String, port: Int, timeoutMs: Int = 5000): Long = withContext(Dispatchers.IO) {
        runCatching {
            Socket().use { socket ->
                val start = System.currentTimeMillis()
                socket.connect(InetSocketAddress(host, port), timeoutMs)
                (System.currentTimeMillis() - start)
                    .coerceAtMost(timeoutMs.toLong())
                    .coerceAtLeast(1L)
            }
        }.getOrElse { -1L }
    }

}
