/*
 * Exercises the origin proxy core end to end in one JVM. setUp starts a local HTTP server
 * answering /generate_204, builds both services once, registers their binders so binding reaches
 * those instances, then initializes the core. await is the pump every test relies on: it idles the
 * main looper, hands any service start the core asked for to the VPN service's onStartCommand, and
 * polls a condition every 50 ms. Tests then read the stored Xray config JSON, the connect, stats
 * and measure states, and SOCKS traffic through port 10808.
 */
package pro.jc.core.origin

import android.app.Application
import android.content.Intent
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import pro.jc.core.JCProxyCore
import pro.jc.core.JCProxyCorePlatform
import pro.jc.core.config.model.JCConfig
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.measure.JCProxyMeasureManager
import pro.jc.core.measure.MeasureType
import pro.jc.core.measure.service.JCProxyMeasureService
import pro.jc.core.measure.storage.MeasureResultStorage
import pro.jc.core.origin.service.JCProxyOriginService
import pro.jc.core.origin.storage.OriginProxyStorage
import pro.jc.core.proxy.action.JCProxyStartAction
import pro.jc.core.proxy.convert.JCProxyConvertFactory
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.subscribe.JCSubscribePlatform

/**
 * The origin core through its own API (JCProxyCore.get(Origin)): config from a node, the :native
 * VPN service over the bridge with the Xray stand-in and the tunnel, gRPC stats, REAL measure in
 * the :measure service. Both services run in this JVM: each is built once, bound through
 * Robolectric, and gets the intents the core starts it with (a started service and a bound one
 * are the same instance, as on a device).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowNumericTunnelBuilder::class])
class OriginCoreTest {
    /**
     * The probe server listens on this port; getThroughSocks aims at it.
     */
    private val port = System.getProperty("ralvibex.port", "18037").toInt()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val core = JCProxyCore.get(JCProxyCorePlatform.Origin)
    /**
     * Atomic because the handler runs on the HTTP server's own thread while the test reads it.
     */
    private val probeHits = AtomicInteger()
    private lateinit var probe: HttpServer
    private lateinit var vpn: ServiceController<JCProxyOriginService>

    @Before
    fun setUp() {
        // Points the app's native library folder at the JVM's library path, so lookups in that
        // folder go there.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.library.path")
        // The probe URL surefire sets (ralvibex.probe.url) is served here
        probe = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            // Length -1 sends 204 with no body; the hit is counted after the exchange closes, and
            // the measure test expects at least one.
            createContext("/generate_204") { it.sendResponseHeaders(204, -1); it.close(); probeHits.incrementAndGet() }
            start()
        }
        // create runs onCreate once; this same instance later receives both the bind and every
        // start command.
        vpn = Robolectric.buildService(JCProxyOriginService::class.java).create()
        val measure = Robolectric.buildService(JCProxyMeasureService::class.java).create()
        listOf(vpn.get(), measure.get()).forEach {
            val intent = Intent(app, it.javaClass)
            // Registers the service's own onBind result for an intent naming its class, so a
            // bindService call for it gets that binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, it.onBind(intent))
        }
        // Called last, once both binders are registered.
        core.initialize(app)
    }

    @After
    fun tearDown() {
        // Stop delay 0 frees the port at once for the next test's setUp.
        probe.stop(0)
    }

    /**
     * convert suspends, hence runBlocking; single throws unless the content yields exactly one
     * node.
     */
    private fun node(platform: JCSubscribePlatform, content: String): JCConfigNode =
        runBlocking { JCProxyConvertFactory.get(platform).convert(content) }.single()

    /**
     * Every config uses the id CID, which the start actions and measure calls below refer to.
     */
    private fun addConfig(platform: JCSubscribePlatform, vararg nodes: JCConfigNode) =
        core.configManager().addConfig(JCConfig(id = CID, platform = platform, nodes = nodes.toList()))

    /** Runs the main looper and the VPN service's start commands until [get] gives a value. */
    private fun <T : Any> await(timeoutMs: Long = 30_000, get: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Runs work posted to the main thread, such as state updates.
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric only records startService, so the recorded intent is delivered here by
            // hand with start id 1.
            shadowOf(app).nextStartedService?.let { vpn.withIntent(it).startCommand(0, 1) }
            get()?.let { return it }
            Thread.sleep(50)
        }
        // Both states go into the message to show where the run stopped.
        throw AssertionError("timed out: ${core.connectState.value} ${core.measuresState.value}")
    }

    private fun connect() {
        val node = node(JCSubscribePlatform.Xray, "trojan://pw@127.0.0.1:443?security=tls#Local")
        addConfig(JCSubscribePlatform.Xray, node)
        core.start(app, JCProxyStartAction(CID, node.uid))
        // Matching the uid as well as Connected keeps a state left over for another node from
        // ending the wait.
        await { core.connectState.value.takeIf { it.state == ConnectState.Connected && it.uid == node.uid } }
    }

    private fun disconnect() {
        core.stop(app)
        // Succeeds only once the state reaches DisConnect after stop.
        await { core.connectState.value.takeIf { it.state == ConnectState.DisConnect } }
    }

    /** A GET of the probe URL through the core's SOCKS inbound. */
    private fun getThroughSocks(): Int {
        // 10808 is the SOCKS inbound port the first test finds in the generated config.
        val proxy = Proxy(Proxy.Type.SOCKS, InetSocketAddress("127.0.0.1", 10808))
        val conn = URL("http://127.0.0.1:$port/generate_204").openConnection(proxy) as HttpURLConnection
        // The status is read before the connection is dropped.
        return conn.responseCode.also { conn.disconnect() }
    }

    /**
     * Outbound tags in config order, used to check the template's fixed ordering.
     */
    private val JsonObject.tags get() = getAsJsonArray("outbounds").map { it.asJsonObject["tag"].asString }
    /**
     * single fails unless exactly one outbound is tagged proxy.
     */
    private val JsonObject.proxy get() = getAsJsonArray("outbounds").map { it.asJsonObject }.single { it["tag"].asString == "proxy" }

    @Test
    fun clashEntryAndShareLinkBecomeTheStoredOutboundOfTheTemplate() {
        val clash = runBlocking {
            JCProxyConvertFactory.get(JCSubscribePlatform.Clash)
                .convert("proxies:\n  - {name: C, type: ss, server: 10.0.0.9, port: 8388, cipher: aes-128-gcm, password: pw}")
        }.single()
        addConfig(JCSubscribePlatform.Clash, clash)
        core.start(app, JCProxyStartAction(CID, clash.uid))
        // Read right after start, with no looper run, so writing the config is part of start
        // itself.
        val fromClash = JsonParser.parseString(OriginProxyStorage.proxyConfig).asJsonObject
        assertEquals(listOf("direct", "block", "proxy"), fromClash.tags)
        assertEquals("shadowsocks", fromClash.proxy["protocol"].asString)
        val server = fromClash.proxy["settings"].asJsonObject.getAsJsonArray("servers")[0].asJsonObject
        assertEquals("10.0.0.9:8388", "${server["address"].asString}:${server["port"].asInt}")
        val inbound = fromClash.getAsJsonArray("inbounds")[0].asJsonObject
        assertEquals("socks 10808", "${inbound["protocol"].asString} ${inbound["port"].asInt}")
        val rule = fromClash["routing"].asJsonObject.getAsJsonArray("rules")[0].asJsonObject
        // The first routing rule sends the SOCKS inbound's traffic to the proxy outbound.
        assertEquals(inbound["tag"].asString, rule.getAsJsonArray("inboundTag")[0].asString)
        assertEquals("proxy", rule["outboundTag"].asString)
        // Nothing ran the service yet, so the state stays at Connecting.
        assertEquals(ConnectState.Connecting, core.connectState.value.state)

        val link = node(JCSubscribePlatform.Xray, "trojan://pw@10.0.0.8:443?security=tls&sni=t.example.com#T")
        addConfig(JCSubscribePlatform.Xray, link)
        // A second start with a trojan link replaces the stored config; the outbound list keeps
        // the same three tags.
        core.start(app, JCProxyStartAction(CID, link.uid))
        val fromLink = JsonParser.parseString(OriginProxyStorage.proxyConfig).asJsonObject
        assertEquals("trojan", fromLink.proxy["protocol"].asString)
        assertEquals(listOf("direct", "block", "proxy"), fromLink.tags)

        // A node the config doesn't hold: no config is written, the state says why
        core.start(app, JCProxyStartAction(CID, "missing"))
        assertEquals(ConnectState.DisConnect, core.connectState.value.state)
        assertEquals("cid or uid not available", core.connectState.value.failedMessage)
        // Comparing JSON text shows the failed start left the last config untouched.
        assertEquals(fromLink.toString(), JsonParser.parseString(OriginProxyStorage.proxyConfig).toString())
    }

    @Test
    fun startRunsXrayAndTheTunnelInTheVpnServiceAndStopEndsThem() {
        connect()
        assertEquals(204, getThroughSocks())
        // The tunnel config written to the cache folder points at the same SOCKS port.
        assertTrue(File(app.cacheDir, "tproxy.conf").readText().contains("port: 10808"))
        disconnect()
        // isStoppedBySelf means the service called stopSelf on disconnect.
        assertTrue(shadowOf(vpn.get()).isStoppedBySelf)
        // runCatching turns a refused connect into a non-null exception, so this waits until
        // nothing listens on 10808.
        await { runCatching { Socket("127.0.0.1", 10808).close() }.exceptionOrNull() }
    }

    @Test
    fun coreStatsReadTrafficAndSystemStatsOverGrpc() {
        // Stats are switched on before connecting.
        core.coreStats(true)
        try {
            connect()
            getThroughSocks()
            // Waits for uplink above zero after the request through SOCKS.
            val stats = await { core.coreState.value.takeIf { it.trafficState.uplink > 0 } }
            assertTrue(stats.trafficState.downlink > 0)
            assertTrue(stats.sysState.numGoroutine > 0)
        } finally {
            // finally turns stats off and disconnects even when an assertion fails.
            core.coreStats(false)
            disconnect()
        }
        // After stopping, uplink must read zero again.
        await { core.coreState.value.takeIf { it.trafficState.uplink == 0L } }
    }

    @Test
    fun realMeasureProbesEachNodeThroughAWorkerCoreAndStoresTheDelay() {
        val near = node(JCSubscribePlatform.Xray, "trojan://pw@127.0.0.1:443?security=tls#Near")
        // A name under .invalid never resolves, so this node cannot be reached.
        val unresolvable = node(JCSubscribePlatform.Xray, "trojan://pw@nx.invalid:443?security=tls#Far")
        addConfig(JCSubscribePlatform.Xray, near, unresolvable)
        core.measures(listOf(CID), listOf(near.uid, unresolvable.uid))
        // Done means this config's batch counted both nodes and is no longer measuring.
        val done = await { core.measuresState.value.takeIf { it.cids == listOf(CID) && it.count == 2 && !it.isMeasuring } }
        val delays = done.states.associate { it.uid to it.measure }
        assertTrue("$delays", delays.getValue(near.uid) > 0)
        // The unresolvable node is stored as -2.
        assertEquals(-2L, delays.getValue(unresolvable.uid))
        assertTrue(probeHits.get() > 0)
        // The stored delay equals the reported one, so results persist beyond the state flow.
        assertEquals(delays[near.uid], MeasureResultStorage.get(near.uid))
    }

    @Test
    fun canceledTcpBatchLeavesTheNextBatchMeasuring() {
        // A listener whose accept queue is full: a TCP connect to it waits out the probe's 5 s timeout.
        val full = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // Backlog 1 plus three connect attempts fills the queue; runCatching ignores attempts that
        // time out after 200 ms.
        val queued = List(3) { Socket().apply { runCatching { connect(full.localSocketAddress, 200) } } }
        val slow = node(JCSubscribePlatform.Xray, "trojan://pw@127.0.0.1:${full.localPort}?security=tls#Slow")
        addConfig(JCSubscribePlatform.Xray, slow)
        // A state flow of its own, so only these batches update it.
        val state = MutableStateFlow(JCMeasuresState())
        fun batch() = JCProxyMeasureManager.measures(listOf(CID), listOf(slow.uid), MeasureType.TCP_CONNECT, state)
        val start = System.currentTimeMillis()
        batch()
        await { state.value.takeIf { it.isMeasuring } }
        // Canceled while its probe runs, as a user would: the state shows measuring just before the probe starts.
        Thread.sleep(500)
        JCProxyMeasureManager.cancel()
        // The two-second gap lets the cancel settle before the next batch.
        Thread.sleep(2_000)
        batch()
        await { state.value.takeIf { it.isMeasuring } }
        // By 6 s the canceled batch's probe has given up; the second batch's runs until about 7.5 s.
        Thread.sleep((6_000 - (System.currentTimeMillis() - start)).coerceAtLeast(0))
        // Still measuring shows the canceled batch ending did not clear the new batch's state.
        assertTrue(state.value.isMeasuring)
        JCProxyMeasureManager.cancel()
        (queued + full).forEach { it.close() }
    }

    private companion object {
        const val CID = "origin"
    }
}

/**
 * AppHost's ShadowTunnelBuilder plus the Builder's string forms: those parse with Android's
 * InetAddress.parseNumericAddress, which the JVM lacks, so they go through the InetAddress forms.
 */
@Implements(VpnService.Builder::class)
class ShadowNumericTunnelBuilder {
    /**
     * The real Builder being shadowed, whose InetAddress forms do the actual work.
     */
    @RealObject
    private lateinit var real: VpnService.Builder

    /**
     * A numeric address string parses with InetAddress.getByName without any name lookup.
     */
    @Implementation
    fun addAddress(address: String, prefixLength: Int): VpnService.Builder = real.addAddress(InetAddress.getByName(address), prefixLength)

    @Implementation
    fun addRoute(address: String, prefixLength: Int): VpnService.Builder = real.addRoute(InetAddress.getByName(address), prefixLength)

    @Implementation
    fun addDnsServer(address: String): VpnService.Builder = real.addDnsServer(InetAddress.getByName(address))

    /** Checks the package as a device does (NameNotFoundException for an unknown one). */
    @Implementation
    fun addDisallowedApplication(packageName: String): VpnService.Builder =
        real.also { RuntimeEnvironment.getApplication().packageManager.getApplicationInfo(packageName, 0) }

    /**
     * createPipe gives a read end and a write end; closing the write end and returning the read
     * end hands the caller a descriptor whose reads see end of stream.
     */
    @Implementation
    fun establish(): ParcelFileDescriptor = ParcelFileDescriptor.createPipe().let { it[1].close(); it[0] }
}
