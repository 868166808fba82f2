/*
 * Loads subscription text through the manager's loader for three source kinds: inline content, a
 * file path, and a URL served by a local JDK HttpServer. load builds a JCConfig, takes the loader
 * source and the target from it, and runs the suspend load with the app context. The URL cases
 * check how the subscription-userinfo header is parsed. They also check that a non-200 answer or a
 * refused connection ends in an Empty target instead of an exception.
 */
package pro.jc.core.subscribe

import com.ralvibex.app.AppHost
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pro.jc.core.config.model.JCConfig
import pro.jc.proxy.ProxyManager

/** ProxyManager.getSubscribeManager -> JCSubscribeLoader, with sources built from a JCConfig. */
@RunWith(RobolectricTestRunner::class)
class SubscribeLoaderTest {
    /**
     * Both tests bind this one port, so a server must be stopped before the next serve can bind it
     * again.
     */
    private val port = 18036
    private var server: HttpServer? = null

    @After fun tearDown() {
        server?.stop(0)
        // Clears the Koin context the manager was resolved from, so the next test starts from a
        // new one.
        stopKoin()
    }

    /** Serves [body] at /sub with the given subscription-userinfo header and status. */
    private fun serve(body: String, userInfo: String, status: Int = 200) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/sub") { ex ->
                ex.responseHeaders.add("subscription-userinfo", userInfo)
                val bytes = body.toByteArray()
                // Content length is the byte count, which differs from the string length once the
                // body holds non-ASCII text.
                ex.sendResponseHeaders(status, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
    }

    private fun load(source: JCSubscribeSource, value: String): JCSubscribeLoaderTarget = runBlocking {
        val config = JCConfig(id = "s", platform = JCSubscribePlatform.Xray, source = source, value = value)
        AppHost.get<ProxyManager>().getSubscribeManager(config.platform)
            .loader(config.getLoaderSource()).to(config.getLoaderTarget()).load(AppHost.app)
    }

    @Test
    fun contentFileAndUrlSourcesLoadTheirText() {
        val links = "trojan://pw@127.0.0.1:443#A\nvless://id@127.0.0.1:443#B"
        assertEquals(links, load(JCSubscribeSource.Content, links).value)

        val file = File(AppHost.app.filesDir, "sub.txt").apply { writeText(links) }
        val fromFile = load(JCSubscribeSource.File, file.path)
        assertEquals(JCSubscribeTarget.Content, fromFile.target)
        assertEquals(links, fromFile.value)

        // upload plus download gives used: 1024 + 2048 = 3072.
        serve(links, "upload=1024; download=2048; total=10240; expire=4102444800")
        val fromUrl = load(JCSubscribeSource.Url, "http://127.0.0.1:$port/sub")
        assertEquals(links, fromUrl.value)
        with(fromUrl.userInfo) {
            assertEquals(listOf(1024L, 2048L, 10240L, 4102444800L), listOf(upload, download, total, expire))
            assertEquals(3072L, used)
            assertNotNull(downloadTimestamp)
        }
    }

    @Test
    fun failedUrlGivesEmptyTargetAndBadHeaderGivesNoUsage() {
        // The "upload" part has no "=", and the loader then gives no download figure even though
        // "download=2" is well formed.
        serve("trojan://pw@127.0.0.1:443#A", "upload; download=2")
        val badHeader = load(JCSubscribeSource.Url, "http://127.0.0.1:$port/sub")
        assertEquals("trojan://pw@127.0.0.1:443#A", badHeader.value)
        assertNull(badHeader.userInfo.download)

        // Frees the port so the 404 server can bind it.
        server!!.stop(0)
        serve("<html>Not Found</html>", "", 404)
        assertEquals(JCSubscribeTarget.Empty, load(JCSubscribeSource.Url, "http://127.0.0.1:$port/sub").target)

        // Nothing listens now, so the fetch fails to connect.
        server!!.stop(0)
        val failed = load(JCSubscribeSource.Url, "http://127.0.0.1:$port/sub")
        assertEquals(JCSubscribeTarget.Empty, failed.target)
        assertEquals("", failed.value)
        assertNull(failed.userInfo.total)
        // The download time is stamped even when the fetch fails.
        assertNotNull(failed.userInfo.downloadTimestamp)
    }
}
