/*
 * Resolves ProxyManager through AppHost from Koin and polls its uiState StateFlow, because
 * initialization and config store changes reach that state asynchronously. started() waits until
 * the app proxy platform reads NG, and the tests treat that as initialization having finished. The
 * tests cover the initial state and the add, replace and delete of configs by id. They also cover
 * the routing mode carrying over to a second manager, and the MMKV-backed property delegates
 * holding a Set<Int> through Gson converters.
 */
package pro.jc.proxy

import com.google.gson.reflect.TypeToken
import com.ralvibex.app.AppHost
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pro.jc.core.JCProxyCorePlatform
import pro.jc.core.config.model.JCConfig
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.protocols.JCProxyProtocol
import pro.jc.core.proxy.route.JCRoutingMode
import pro.jc.core.serializable.Serializer
import pro.jc.core.storage.ConfigPropertyDelegate
import pro.jc.core.storage.ConfigPropertyOrNullDelegate
import pro.jc.core.subscribe.JCSubscribePlatform

/** The proxy layer for callers: ProxyManager as App builds it (Koin), its uiState, config store, route mode and store delegates. */
@RunWith(RobolectricTestRunner::class)
class ProxyManagerTest {
    /**
     * Each test then resolves a new ProxyManager, instead of one left over from the previous test.
     */
    @After fun tearDown() = stopKoin()

    private fun started(): ProxyManager = AppHost.get<ProxyManager>().also { pm ->
        waitFor { pm.uiState.value.appProxyUiState.platform == JCProxyCorePlatform.NG }
    }

    /**
     * Polls every 20 ms. Once 10 s have passed, check throws an IllegalStateException with that
     * message, which fails the test.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
            Thread.sleep(20)
        }
    }

    @Test
    fun initializeGivesInitialState() {
        val state = started().uiState.value
        assertEquals(ConnectState.DisConnect, state.connectState.state)
        assertEquals(JCRoutingMode.Rule, state.routingState.mode)
        assertEquals("", state.appProxyUiState.cid)
        assertEquals("", state.appProxyUiState.configName)
    }

    @Test
    fun configStoreAddGetDeleteRoundTrip() {
        val pm = started()
        val node = JCConfigNode("u1", JCSubscribePlatform.Xray, "trojan://pw@127.0.0.1:443#A", JCProxyProtocol.TROJAN)
        val config = JCConfig(id = "c1", title = "Sub", platform = JCSubscribePlatform.Xray, nodes = listOf(node))
        pm.addConfig(config)
        assertEquals(config, pm.getConfig("c1"))
        // Adding with an existing id replaces that config: the title changes and the list still
        // holds only one entry.
        pm.addConfig(config.copy(title = "Sub 2"))
        assertEquals("Sub 2", pm.getConfig("c1")?.title)
        // The store is read back at once, but uiState follows later, so the test waits for it.
        waitFor { pm.uiState.value.configsUiStates.map { it.config.title } == listOf("Sub 2") }
        assertEquals(listOf("u1"), pm.uiState.value.configsUiStates[0].nodes.map { it.node.uid })

        pm.deleteConfig("c1")
        assertNull(pm.getConfig("c1"))
        waitFor { pm.uiState.value.configsUiStates.isEmpty() }
    }

    @Test
    fun routeModeKeptAcrossNewProxyManager() {
        val pm = started()
        // App's initialize restores the stored mode when it gets there: set Global until it stays stored.
        waitFor { pm.routingMode(JCRoutingMode.Global); ProxyAppConfig.getRouteMode() == JCRoutingMode.Global }
        // A new manager restores the stored mode into the core: a lost mode would turn it back to Rule.
        val fresh = ProxyManager(AppHost.app)
        // initialize returns a Job; join waits until the stored mode has been restored.
        runBlocking { fresh.initialize().join() }
        waitFor { fresh.uiState.value.routingState.mode == JCRoutingMode.Global }
        // Cancels the second manager's coroutine scope so its work ends with the test.
        fresh.cancel()
    }

    @Test
    fun setWithNonStringElementsReadsBackFromBothStoreDelegates() {
        val mmkv = MMKV.mmkvWithID("set-test", MMKV.SINGLE_PROCESS_MODE)
        // Set::class.java is the raw class, cast only to give the delegates their generic type.
        // The element type comes from the TypeToken in toObj, because Gson given a raw Set reads
        // JSON numbers back as Double, and equality with Int elements would then fail.
        @Suppress("UNCHECKED_CAST") val type = Set::class.java as Class<Set<Int>>
        val toJson = { set: Set<Int> -> Serializer.gson.toJson(set) }
        val toObj = { json: String, _: Class<Set<Int>> -> Serializer.gson.fromJson<Set<Int>>(json, object : TypeToken<Set<Int>>() {}.type) }
        // The nullable delegate defaults to null, the other to an empty set.
        var ports: Set<Int>? by ConfigPropertyOrNullDelegate(mmkv, null, type, toJson, toObj)
        var fallbackPorts: Set<Int> by ConfigPropertyDelegate(mmkv, emptySet(), type, toJson, toObj)
        ports = setOf(443, 8443)
        fallbackPorts = setOf(80)
        // Each read goes back through MMKV and toObj, so these checks prove the JSON round trip,
        // not just a cached field.
        assertEquals(setOf(443, 8443), ports)
        assertEquals(setOf(80), fallbackPorts)
    }
}
