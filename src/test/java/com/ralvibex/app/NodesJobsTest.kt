package com.ralvibex.app

import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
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

/** Nodes jobs from the app's start: groups from app/subscribe, select (and switch while connected), measure. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunnelBuilder::class, ShadowProtectingVpnService::class])
class NodesJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = try { compose.waitUntil(20_000) { has(text) } } catch (e: Throwable) { dump(); throw e }

    fun dump() = println("DUMP " + androidx.compose.ui.test.printToString(compose.onAllNodes(androidx.compose.ui.test.isRoot()).onFirst()))

    private fun tap(text: String) = waitFor(text).also { compose.onAllNodesWithText(text).onFirst().performClick() }

    private fun <T> Flow<T>.await() = runBlocking { first() }

    /** Signs in through the app's repository (a new free account, or the VIP demo), then opens Nodes. */
    private fun onNodes(freeEmail: String? = null, block: () -> Unit) {
        AppHost.server
        if (freeEmail == null) {
            AppHost.get<UserRepository>().login("demo@ralvibex.test", "Demo123456").await()
        } else {
            AppHost.get<RemoteRepository>().sendCode(freeEmail).await()
            AppHost.get<UserRepository>().register(RegisterRequest(freeEmail, "Secret123", AppHost.server.lastCode(freeEmail)!!, "")).await()
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            tap("节点")
            block()
        }
    }

    /** Runs the VPN service the app started, as the host does, until the tunnel reports connected. */
    private fun runVpnUntilConnected() {
        AppHost.reportProcesses(":xVPNService")
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            AppHost.runStartedServices()
            has("已连接")
        }
    }

    @Test
    fun nodesLoadGroupsPickDefaultAndDisableGroupsThePlanDoesNotAllow() = onNodes("nodes.free@ralvibex.test") {
        waitFor("香港 01")
        dump()
        assertTrue(has("免费线路(3)") && has("日本 02") && has("新加坡 03"))
        assertEquals("1", ProxyAppConfig.activeConfigId)
        tap("VIP 线路(2)")
        waitFor("此节点组需购买套餐后使用")
        compose.onNodeWithText("香港 VIP 01").assertIsNotEnabled()
    }

    @Test
    fun selectedNodeShowsOnHomeAndSwitchesInPlaceWhileConnected() = onNodes {
        tap("日本 02")
        waitFor("切换 >")
        assertTrue(has("日本 02"))
        compose.onNodeWithContentDescription("连接").performClick()
        runVpnUntilConnected()
        tap("节点")
        tap("新加坡 03")
        waitFor("新加坡 03")
        runVpnUntilConnected()
        assertTrue(VPNManager.sharedManager().currentURI.endsWith("@127.0.0.1:20003#%E6%96%B0%E5%8A%A0%E5%9D%A1%2003"))
    }

    @Test
    fun measureShowsLatencyOfReachableNodeAndTimeoutOfOthers() = ServerSocket(20012, 1, InetAddress.getByName("127.0.0.1")).use {
        onNodes {
            tap("VIP 线路(2)")
            tap("一键测速")
            compose.waitUntil(20_000) { has("超时") && compose.onAllNodesWithText("ms", substring = true).fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(5_000) { has("一键测速") }
        }
    }
}
