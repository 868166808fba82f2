package com.ralvibex.app

import android.app.Activity
import android.content.Intent
import android.app.Service
import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ralvibex.app.model.RegisterRequest
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.storage.UserConfig
import com.wellanex.xvpn.vpn.VPNManager
import com.wellanex.xvpn.vpn.VPNParser
import java.io.FileOutputStream
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pro.jc.core.proxy.route.JCRoutingMode
import pro.jc.proxy.ProxyAppConfig
import pro.jc.proxy.ProxyManager

/**
 * Home jobs from the app's start. The VPN stack keeps process-wide singletons (VPNManager, the NG
 * core), so each test that runs the tunnel has its own class, hence its own JVM, as a new process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceTunnel::class, ShadowProtectingVpnService::class])
abstract class HomeJobs {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private lateinit var scenario: ActivityScenario<MainActivity>

    /** The VPN services the app started, run by the host, kept so one can be ended. */
    protected val services = mutableListOf<ServiceController<out Service>>()

    protected fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Waits for [done] while the main looper's clock runs and, with [host], the services the app starts are run. */
    protected fun waitFor(host: Boolean = true, done: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (host) services += AppHost.runStartedServices()
        done()
    }

    protected fun waitFor(text: String, host: Boolean = true) = waitFor(host) { has(text) }

    /** Taps the last node showing [text], scrolled into view where it sits in a scrolling list. */
    protected fun tap(text: String) = waitFor(text).also {
        compose.onAllNodesWithText(text).onLast().apply { runCatching { performScrollTo() } }.performClick()
    }

    protected fun power() = compose.onNodeWithContentDescription("连接", substring = true).performClick()

    /** The user answers the system's VPN consent dialog that the app opened. */
    protected fun consent(result: Int) = scenario.onActivity {
        shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, result, null)
    }

    /** The [n]th VPN service the app started has reported connected. */
    protected fun running(n: Int) = services.size == n && VPNManager.sharedManager().currentStatus == 2

    /** A service start the app asked for that the host has not run yet. */
    protected fun pending(): Intent? = shadowOf(AppHost.app).peekNextStartedService()

    protected fun <T> Flow<T>.await() = runBlocking { first() }

    /** Starts the app with a session saved as the app saves it after login (the VIP demo unless [session] says otherwise). */
    protected fun launch(session: () -> Unit = { AppHost.get<UserRepository>().login("demo@ralvibex.test", "Demo123456").await() }, block: () -> Unit) {
        AppHost.server
        AppHost.reportProcesses(":xVPNService")
        session()
        ActivityScenario.launch(MainActivity::class.java).use { scenario = it; block() }
    }

    /** Power with no node selected: Nodes opens, a node is picked, back on Home. */
    protected fun pickNode() {
        waitFor("TUN全局")
        power()
        tap("香港 01")
        waitFor("切换")
    }

    /** A node picked, power again, consent given: connected. */
    protected fun pickNodeAndConnect() {
        pickNode()
        power()
        consent(Activity.RESULT_OK)
        waitFor("已连接")
    }
}

class HomeJobsTest : HomeJobs() {
    @Test
    fun loginConnectCountsUptimeAndTrafficThenDisconnectStops() = launch(session = {}) {
        waitFor("忘记密码")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo@ralvibex.test")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Demo123456")
        tap("登录")
        pickNodeAndConnect()
        assertTrue(VPNManager.sharedManager().currentURI.endsWith("#%E9%A6%99%E6%B8%AF%2001"))
        waitFor("00 : 00 : 02")
        // The packet an app sent into the tunnel (ShadowDeviceTunnel) counts as uplink traffic.
        waitFor { AppHost.get<ProxyManager>().uiState.value.coreState.trafficState.uplink == 1500L }
        // A plan that no longer covers the node still lets the user disconnect.
        ProxyAppConfig.activeNodeType = "vip"
        UserConfig.userInfo = UserConfig.userInfo.copy(expired_at = System.currentTimeMillis() / 1000 - 60)
        power()
        waitFor("点击连接")
        waitFor { VPNManager.sharedManager().currentStatus == 3 }
        assertTrue(has("-- : -- : --"))
    }
}

class HomeRoutingJobsTest : HomeJobs() {
    /** How the started core routes domains: "IPIfNonMatch" with the smart geo rules, "AsIs" when global. */
    private fun domainStrategy() = VPNParser.GetRouting()["domainStrategy"]

    @Test
    fun routingModeRestartsTheRunningTunnelInThatMode() = launch {
        pickNodeAndConnect()
        assertEquals("IPIfNonMatch", domainStrategy())
        tap("TUN全局")
        waitFor { running(2) && has("已连接") }
        assertEquals("AsIs", domainStrategy())
        assertEquals(JCRoutingMode.Global, ProxyAppConfig.getRouteMode())
        tap("智能模式")
        waitFor { running(3) && has("已连接") }
        assertEquals("IPIfNonMatch", domainStrategy())
    }
}

class HomeReconnectJobsTest : HomeJobs() {
    @Test
    fun autoReconnectStartsADroppedTunnelAgain() = launch {
        tap("我的")
        waitFor("断线自动重连")
        compose.onNode(isToggleable()).performScrollTo().performClick()
        tap("首页")
        pickNodeAndConnect()
        // The VPN process dies: the host no longer lists it and its service is gone.
        AppHost.reportProcesses()
        services.last().destroy()
        waitFor(host = false) { pending() != null }
        AppHost.reportProcesses(":xVPNService")
        waitFor { running(2) && has("已连接") }
    }
}

class HomeScreenJobsTest : HomeJobs() {
    /** The address the app asked the system to open. */
    private fun opened(): String? = shadowOf(AppHost.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString

    @Test
    fun bannersAndQuickLinksOpenInBrowserAndSubscriptionBannerOpensPlans() = launch {
        val links = mapOf("新用户专享" to "https://www.example.com/welcome", "邀请好友得返利" to "https://www.example.com/invite")
        waitFor { compose.onAllNodes(hasContentDescription("新用户专享")).fetchSemanticsNodes().isNotEmpty() }
        val banner = compose.onNode(hasContentDescription("新用户专享") or hasContentDescription("邀请好友得返利"))
        val title = banner.fetchSemanticsNode().config[SemanticsProperties.ContentDescription].single()
        banner.performClick()
        assertEquals(links[title], opened())
        tap("官网")
        assertEquals("https://www.example.com/", opened())
        tap("客服")
        assertEquals("https://support.example.com/", opened())
        tap("续费")
        waitFor("购买套餐")
    }

    @Test
    fun startRefusedByPlanPreCheckOrDeniedConsent() = launch(session = {
        val email = "home.free@ralvibex.test"
        AppHost.get<RemoteRepository>().sendCode(email).await()
        AppHost.get<UserRepository>().register(RegisterRequest(email, "Secret123", AppHost.server.lastCode(email)!!, "")).await()
    }) {
        waitFor("TUN全局")
        waitFor { UserConfig.userInfo.plan_id == 0L }
        // A VIP node left selected on a free plan, then on a VIP plan that has ended.
        ProxyAppConfig.activeNodeType = "vip"
        power()
        waitFor("需要升级为会员")
        UserConfig.userInfo = UserConfig.userInfo.copy(plan_id = 1, expired_at = System.currentTimeMillis() / 1000 - 60)
        power()
        waitFor("订阅已过期")
        assertNull(pending())
        // No VIP node: a free node is picked, but the user declines the system's VPN consent.
        ProxyAppConfig.activeNodeType = ""
        pickNode()
        power()
        consent(Activity.RESULT_CANCELED)
        waitFor("需要 VPN 权限才能建立连接")
        assertTrue(services.isEmpty() && has("点击连接"))
    }
}

/** A tunnel from VpnService.Builder that already carries one 1500-byte packet sent by an app on the device. */
@Implements(VpnService.Builder::class)
class ShadowDeviceTunnel {
    @Implementation
    fun establish(): ParcelFileDescriptor = ParcelFileDescriptor.createPipe().also {
        FileOutputStream(it[1].fileDescriptor).write(ByteArray(1500))
    }[0]
}
