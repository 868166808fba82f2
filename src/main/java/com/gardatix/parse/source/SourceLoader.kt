/*
 * Downloads subscription text over HTTP or HTTPS on the IO dispatcher. fetch validates the URL and
 * its scheme, then downloadFollowingRedirects opens a GET connection with the config's timeouts
 * and headers. It follows each 3xx Location itself by recursing with a depth counter, and readBody
 * reads the final body under a byte cap.
 */
package com.gardatix.parse.source

import com.gardatix.parse.log.ParseLog
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 订阅源加载器：从 URL 获取订阅原文，并对请求进行基础级别防护（重定向深度、响应体大小）.
 */
class SourceLoader(
    private val config: SourceLoaderConfig = SourceLoaderConfig()
) {

    /** 从 URL 获取订阅原文（跟随重定向、限制响应体大小）. */
    suspend fun fetch(url: String): String = withContext(Dispatchers.IO) {
        ParseLog.d(TAG, "fetch start url=$url")
        // URI.create rejects malformed syntax and toURL rejects relative URIs, so both surface as
        // IllegalArgumentException rather than SourceLoadException.
        val parsed = runCatching { URI.create(url).toURL() }.getOrElse {
            ParseLog.e(TAG, "invalid url=$url", it)
            throw IllegalArgumentException("Invalid URL: $url", it)
        }
        // Any scheme other than http or https, such as ftp, is refused before a connection opens.
        if (parsed.protocol !in HTTP_SCHEMES) {
            throw IllegalArgumentException("Unsupported scheme: ${parsed.protocol}")
        }
        downloadFollowingRedirects(parsed, 0)
    }

    /** 跟随重定向下载，并限制重定向深度. */
    internal fun downloadFollowingRedirects(url: URL, depth: Int): String {
        // Calls at depth 0 through 5 proceed, so at most five redirects are followed; a sixth
        // reaches depth 6 and fails.
        if (depth > MAX_REDIRECTS) {
            throw SourceLoadException("Too many redirects (>$MAX_REDIRECTS) when fetching: $url")
        }
        val connection = openConnection(url)
        try {
            val code = connection.responseCode
            // With followRedirects off, a 3xx skips this branch and then fails the 2xx check
            // below.
            if (config.followRedirects && code in 300..399) {
                val location = connection.getHeaderField("Location")
                    ?: throw SourceLoadException("Redirect $code without Location for $url")
                // Resolving against the current URL lets a relative Location such as /sub stay on
                // the same host.
                val target = runCatching { URI(url.toString()).resolve(location).toURL() }
                    .getOrElse { throw SourceLoadException("Invalid redirect target: $location", it) }
                connection.disconnect()
                return downloadFollowingRedirects(target, depth + 1)
            }
            if (code !in 200..299) {
                throw SourceLoadException("HTTP $code when fetching $url")
            }
            return readBody(connection)
        } catch (e: SourceLoadException) {
            // Rethrown unchanged so the catch-all below does not wrap it again.
            throw e
        } catch (t: Throwable) {
            throw SourceLoadException("Failed to fetch $url: ${t.message}", t)
        } finally {
            runCatching { connection.disconnect() }
        }
    }

    private fun openConnection(url: URL): HttpURLConnection {
        val connection = (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = config.connectTimeoutMs
            readTimeout = config.readTimeoutMs
            instanceFollowRedirects = false   // 重定向由 downloadFollowingRedirects 自行处理
            requestMethod = "GET"
            setRequestProperty("User-Agent", config.userAgent)
            setRequestProperty("Accept", "*/*")
            // Requests an uncompressed body, since readBody decodes raw bytes directly.
            setRequestProperty("Accept-Encoding", "identity")
            config.extraHeaders.forEach { (k, v) -> setRequestProperty(k, v) }
        }
        return connection
    }

    private fun readBody(connection: HttpURLConnection): String {
        val maxBytes = config.maxBytes
        val buffer = ByteArrayOutputStream()
        connection.inputStream.use { input ->
            val chunk = ByteArray(8192)
            var total = 0L
            while (true) {
                val read = input.read(chunk)
                if (read <= 0) break
                total += read
                // Checked before writing, so the buffer never exceeds maxBytes; with the default 8
                // MiB, a body one byte larger fails on its last chunk.
                if (total > maxBytes) {
                    throw SourceLoadException("Response body exceeds maxBytes=$maxBytes")
                }
                buffer.write(chunk, 0, read)
            }
        }
        // Decodes as UTF-8 whatever charset the server declares.
        return String(buffer.toByteArray(), Charsets.UTF_8)
    }

    private companion object {
        private const val TAG = "SourceLoader"
        const val MAX_REDIRECTS = 5

        val HTTP_SCHEMES = setOf("http", "https")
    }
}
