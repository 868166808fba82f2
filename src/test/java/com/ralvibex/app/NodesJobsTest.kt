package com.ralvibex.app

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ralvibex.app.model.RegisterRequest
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import com.wellanex.xvpn.vpn.VPNManager
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pro.jc.proxy.ProxyAppConfig

/** From the app's start, signed in through the app's repositories, on the Nodes tab. */
abstract class NodesTab {
    @get:Rule val compose = createEmptyComposeRule()

    protected lateinit var scenario: ActivityScenario<MainActivity>

    @After fun tearDown() = stopKoin()

    protected fun has(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    protected fun has(text: String) = has(hasText(text))

    protected fun waitFor(text: String) = compose.waitUntil(20_000) { has(text) }

    protected fun tap(text: String) = waitFor(text).also { compose.onAllNodesWithText(text).onFirst().performClick() }

    private fun <T> Flow<T>.await() = runBlocking { first() }

    /** Signs in (a new free account, or the VIP demo), starts the app and opens Nodes. */
    protected fun onNodes(freeEmail: String? = null, block: () -> Unit) {
        AppHost.server
        if (freeEmail == null) {
            AppHost.get<UserRepository>().login("demo@ralvibex.test", "Demo123456").await()
        } else {
            AppHost.get<RemoteRepository>().sendCode(freeEmail).await()
            AppHost.get<UserRepository>().register(RegisterRequest(freeEmail, "Secret123", AppHost.server.lastCode(freeEmail)!!, "")).await()
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            scenario = it
            tap("节点")
            block()
        }
    }
}

/** Nodes jobs: the account's groups from app/subscribe, and measuring them. */
@RunWith(RobolectricTestRunner::class)
class NodesJobsTest : NodesTab() {
    @Test
    fun nodesLoadGroupsPickDefaultAndDisableGroupsThePlanDoesNotAllow() = onNodes("nodes.free@ralvibex.test") {
        waitFor("香港 01")
        assertTrue(has("免费线路(3)") && has("日本 02"))
        assertEquals("1", ProxyAppConfig.activeConfigId)
        tap("VIP 线路(2)")
        waitFor("此节点组需购买套餐后使用")
        compose.onNodeWithText("香港 VIP 01").assertIsNotEnabled()
    }

    @Test
    fun measureShowsLatencyOfReachableNodeAndFailureOfOthers() = ServerSocket(20012, 50, InetAddress.getByName("127.0.0.1")).use {
        onNodes {
            tap("VIP 线路(2)")
            tap("一键测速")
            compose.waitUntil(20_000) {
                has(hasText("日本 VIP 02") and hasText("ms", substring = true)) && has(hasText("香港 VIP 01") and hasText("超时"))
            }
            waitFor("一键测速")
        }
    }
}

/**
 * Nodes job: select a node, then switch it while connected. A class of its own, so a JVM of its own (pom.xml):
 * the VPN manager is one per process and keeps the context of the first app it was given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunnelBuilder::class, ShadowProtectingVpnService::class])
class NodesWhileConnectedJobsTest : NodesTab() {
    /** Runs the VPN service as the host does (processes, started services, time) until [link] is connected. */
    private fun runVpnUntilConnected(link: String) {
        AppHost.reportProcesses(":xVPNService")
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            AppHost.runStartedServices()
            VPNManager.sharedManager().run { currentStatus == 2 && currentURI == link } && has("已连接")
        }
    }

    @Test
    fun selectedNodeShowsOnHomeAndSwitchesInPlaceWhileConnected() = onNodes {
        tap("香港 01")
        waitFor("切换 >")
        assertTrue(has("香港 01"))
        compose.onNodeWithContentDescription("连接").performClick()
        // The user grants the VPN consent dialog.
        scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, null) }
        runVpnUntilConnected("vless://0b1c2d3e-4f50-4a61-8b72-93a4b5c6d7e8@127.0.0.1:20001?encryption=none&security=none&type=tcp#%E9%A6%99%E6%B8%AF%2001")
        tap("节点")
        tap("日本 02")
        waitFor("切换 >")
        assertTrue(has("日本 02"))
        runVpnUntilConnected("trojan://stub-trojan-pass@127.0.0.1:20002?security=tls&sni=node.example.com&type=tcp#%E6%97%A5%E6%9C%AC%2002")
    }
}
