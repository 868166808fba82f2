/*
 * Drives the account screens from app start through Compose, tapping by text and filling text
 * fields by their position. AccountScreens holds the Compose rule, the waits and helpers that
 * create accounts on the server through the app's repositories before launch. AccountJobsTest
 * covers register, login, forgotten and changed password, checking each error message and
 * UserConfig's login flag. AccountLogoutJobsTest sits in its own class because the VPN manager is
 * per process. It connects while pumping the main looper and started services, then logs out and
 * checks the node, the proxy state and the VPN status.
 */
package com.ralvibex.app

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.ralvibex.app.model.RegisterRequest
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.storage.UserConfig
import com.wellanex.xvpn.vpn.VPNManager
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.proxy.ProxyAppConfig
import pro.jc.proxy.ProxyManager

/** From the app's start through the UI, as a user goes: text fields, taps, the server's answers. */
abstract class AccountScreens {
    /**
     * An empty rule launches no activity. launch starts MainActivity, and the rule queries its
     * Compose content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Reading AppHost.server starts the lazy server before the app makes its first request.
     */
    @Before fun serve() { AppHost.server }

    /**
     * Koin is global, so stopping it after each test lets the next App start a fresh container.
     */
    @After fun tearDown() = stopKoin()

    /**
     * These texts mark screens: home is seen on Home and login on the Login screen.
     */
    protected val home = "TUN全局"
    protected val login = "忘记密码？"

    /**
     * Polls for up to 20 seconds until a node shows exactly text. On timeout it throws and fails
     * the test.
     */
    protected fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls the node into view where it sits in a scrolling page. */
    protected fun SemanticsNodeInteraction.shown() = apply { runCatching { performScrollTo() } }

    /** Taps the last node showing [text] (a tab or title may share it with the button below). */
    protected fun tap(text: String) = waitFor(text).also { compose.onAllNodesWithText(text).onLast().shown().performClick() }

    /** The [index]th text field of the screen, top to bottom. */
    protected fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index].shown()

    /**
     * Appends to the field's text. Tests that must overwrite use performTextReplacement instead.
     */
    protected fun type(index: Int, text: String) = field(index).performTextInput(text)

    protected fun emailCode(email: String): String {
        // The code exists only once the app's send-code request has reached the server, so this
        // waits for it.
        compose.waitUntil(10_000) { AppHost.server.lastCode(email) != null }
        return AppHost.server.lastCode(email)!!
    }

    /**
     * Blocks until the flow's first value arrives, for repository calls made outside the UI.
     */
    protected fun <T> Flow<T>.await() = runBlocking { first() }

    /** An account on the server made through the app's repositories; with [session] it is signed in. */
    protected fun newAccount(email: String, session: Boolean = false) {
        // register needs the latest code sent to this email, so one is requested first.
        AppHost.get<RemoteRepository>().sendCode(email).await()
        val body = RegisterRequest(email, "OldPass123", AppHost.server.lastCode(email)!!, "")
        // The password OldPass123 is the one that the change-password test later enters as the old
        // password.
        if (session) AppHost.get<UserRepository>().register(body).await() else AppHost.get<RemoteRepository>().register(body).await()
    }

    /**
     * launch sets this, and the logout test uses it to answer the VPN consent request.
     */
    protected lateinit var scenario: ActivityScenario<MainActivity>

    /**
     * use closes the scenario after block, even when block throws.
     */
    protected fun launch(block: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use { scenario = it; block() }
}

/** Account jobs: register, login, forget password, change password. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AccountScreens() {
    @Test
    fun registerWithEmailCodeEndsOnHomeWithSession() = launch {
        // The first tap opens the form. The later tap on the same text hits its submit button,
        // which is the last such node.
        tap("注册")
        type(0, "new.user@ralvibex.test")
        tap("发送验证码")
        // Field order: 0 email, 1 code, 2 and 3 password twice, 4 a further code.
        type(1, emailCode("new.user@ralvibex.test"))
        type(2, "Secret123")
        type(3, "Secret123")
        type(4, "RBX8K2")
        tap("注册")
        waitFor(home)
        assertTrue(UserConfig.isLoggedIn())
    }

    @Test
    fun registerRefusesEmptyEmailMismatchAndMissingCode() = launch {
        tap("注册")
        tap("发送验证码")
        // Each refusal is checked by its message, in this order: empty email on send-code and on
        // submit, mismatched passwords, then a missing code.
        waitFor("请先填写邮箱")
        tap("注册")
        waitFor("请填写邮箱")
        type(0, "other.user@ralvibex.test")
        type(2, "Secret123")
        type(3, "Secret124")
        tap("注册")
        waitFor("两次密码输入不一致")
        // Replacement is needed, because typing would append to Secret124.
        field(3).performTextReplacement("Secret123")
        tap("注册")
        waitFor("验证码错误")
        assertFalse(UserConfig.isLoggedIn())
    }

    @Test
    fun loginShowsServerMessageOnWrongPasswordThenEndsOnHome() = launch {
        // No session is saved, so the app opens on Login.
        waitFor(login)
        type(0, "demo@ralvibex.test")
        type(1, "wrong-password")
        tap("登录")
        waitFor("邮箱或密码错误")
        assertFalse(UserConfig.isLoggedIn())
        field(1).performTextReplacement("Demo123456")
        tap("登录")
        waitFor(home)
        assertTrue(UserConfig.isLoggedIn())
    }

    @Test
    fun forgetPasswordSetsANewPasswordThatLogsIn() {
        // The account is created without a session, so the app starts on Login.
        newAccount("forget@ralvibex.test")
        launch {
            tap(login)
            type(0, "forget@ralvibex.test")
            tap("修改密码")
            // Submitting with only the email shows the missing-fields message first.
            waitFor("请填写邮箱、验证码和新密码")
            tap("发送验证码")
            type(1, emailCode("forget@ralvibex.test"))
            type(2, "NewPass456")
            tap("修改密码")
            // Success returns to Login, where the new password then signs in.
            waitFor(login)
            type(0, "forget@ralvibex.test")
            type(1, "NewPass456")
            tap("登录")
            waitFor(home)
        }
    }

    @Test
    fun changePasswordFromMineClearsSessionAndEndsOnLogin() {
        // The account is signed in with OldPass123, so the app starts on Home.
        newAccount("change@ralvibex.test", session = true)
        launch {
            tap("我的")
            tap("修改密码")
            type(0, "not-the-old-one")
            type(1, "NewPass456")
            tap("确认修改")
            waitFor("旧密码错误")
            field(0).performTextReplacement("OldPass123")
            tap("确认修改")
            waitFor(login)
            assertFalse(UserConfig.isLoggedIn())
            // No Robolectric log line may contain the new password.
            assertFalse(ShadowLog.getLogs().any { "NewPass456" in it.msg })
        }
    }

}

/** Logout while connected: a class, so a JVM, of its own, as the VPN manager is one per process (pom.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunnelBuilder::class, ShadowProtectingVpnService::class])
class AccountLogoutJobsTest : AccountScreens() {
    @Test
    fun logoutWhileConnectedClearsTheNodeStopsTheProxyAndEndsOnLogin() {
        // Signing in before launch makes the app start on Home.
        AppHost.get<UserRepository>().login("demo@ralvibex.test", "Demo123456").await()
        // Lists the :xVPNService process next to the app's own before the tunnel starts.
        AppHost.reportProcesses(":xVPNService")
        val proxy = AppHost.get<ProxyManager>().uiState
        // The host's part while the VPN runs: the main looper's clock and the services the app starts.
        fun hostUntil(done: () -> Boolean) = compose.waitUntil(20_000) {
            // Each poll advances the main looper by 100 ms so delayed work runs, then builds the
            // services the app started since the last poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            AppHost.runStartedServices()
            done()
        }
        launch {
            tap("节点")
            tap("香港 01")
            waitFor(home)
            compose.onNodeWithContentDescription("连接").performClick()
            // Grants the consent request only if the app opened one for result.
            scenario.onActivity { a -> shadowOf(a).nextStartedActivityForResult?.let { shadowOf(a).receiveResult(it.intent, Activity.RESULT_OK, null) } }
            hostUntil { proxy.value.connectState.state == ConnectState.Connected }
            tap("我的")
            tap("退出登录")
            waitFor(login)
            // Logout must also bring VPNManager's status to 3, not only show Login.
            hostUntil { VPNManager.sharedManager().currentStatus == 3 }
            assertFalse(UserConfig.isLoggedIn())
            // Logout must leave the active node id and the app proxy uid empty and the connect
            // state DisConnect.
            assertEquals(listOf("", "", ConnectState.DisConnect),
                listOf(ProxyAppConfig.activeNodeId, proxy.value.appProxyUiState.uid, proxy.value.connectState.state))
        }
    }
}
