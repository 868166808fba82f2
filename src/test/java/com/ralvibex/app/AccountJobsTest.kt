package com.ralvibex.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.ralvibex.app.model.RegisterRequest
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.storage.UserConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.proxy.ProxyAppConfig
import pro.jc.proxy.ProxyManager

/** Account jobs from the app's start through the UI: register, login, forget / change password, logout. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private val home = "TUN全局"

    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the last node showing [text] (a tab and a button may share it; the button comes last). */
    private fun tap(text: String) = waitFor(text).also { compose.onAllNodesWithText(text).onLast().performClick() }

    /** Types into the [index]th text field of the screen, top to bottom. */
    private fun type(index: Int, text: String) = compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)

    private fun <T> Flow<T>.await() = runBlocking { first() }

    /** A new account on the server, through the app's repository; [session] keeps it signed in. */
    private fun newAccount(email: String, password: String, session: Boolean = false) {
        AppHost.get<RemoteRepository>().sendCode(email).await()
        val body = RegisterRequest(email, password, AppHost.server.lastCode(email)!!, "")
        if (session) AppHost.get<UserRepository>().register(body).await() else AppHost.get<RemoteRepository>().register(body).await()
    }

    private fun launch(block: () -> Unit) {
        AppHost.server
        ActivityScenario.launch(MainActivity::class.java).use { block() }
    }

    @Test
    fun registerWithEmailCodeEndsOnHomeWithSession() = launch {
        tap("注册")
        type(0, "new.user@ralvibex.test")
        tap("发送验证码")
        compose.waitUntil(10_000) { AppHost.server.lastCode("new.user@ralvibex.test") != null }
        type(1, AppHost.server.lastCode("new.user@ralvibex.test")!!)
        type(2, "Secret123")
        type(3, "Secret123")
        type(4, "RBX8K2")
        tap("注册")
        waitFor(home)
        assertTrue(UserConfig.isLoggedIn())
    }

    @Test
    fun registerRefusesEmptyFieldsMismatchAndMissingCode() = launch {
        tap("注册")
        tap("发送验证码")
        waitFor("请先填写邮箱")
        tap("注册")
        waitFor("请填写邮箱")
        type(0, "other.user@ralvibex.test")
        type(2, "Secret123")
        type(3, "Secret124")
        tap("注册")
        waitFor("两次密码输入不一致")
        compose.onAllNodes(hasSetTextAction())[3].performTextReplacement("Secret123")
        tap("注册")
        waitFor("验证码错误")
        assertFalse(UserConfig.isLoggedIn())
    }

    @Test
    fun loginShowsServerMessageOnWrongPasswordThenEndsOnHome() = launch {
        waitFor("忘记密码？")
        type(0, "demo@ralvibex.test")
        type(1, "wrong-password")
        tap("登录")
        waitFor("邮箱或密码错误")
        assertFalse(UserConfig.isLoggedIn())
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("Demo123456")
        tap("登录")
        waitFor(home)
        assertTrue(UserConfig.isLoggedIn())
    }

    @Test
    fun forgetPasswordSetsANewPasswordThatLogsIn() {
        newAccount("forget@ralvibex.test", "OldPass123")
        launch {
            tap("忘记密码？")
            type(0, "forget@ralvibex.test")
            tap("修改密码")
            waitFor("请填写邮箱、验证码和新密码")
            tap("发送验证码")
            compose.waitUntil(10_000) { AppHost.server.lastCode("forget@ralvibex.test") != null }
            type(1, AppHost.server.lastCode("forget@ralvibex.test")!!)
            type(2, "NewPass456")
            tap("修改密码")
            waitFor("忘记密码？")
            type(0, "forget@ralvibex.test")
            type(1, "NewPass456")
            tap("登录")
            waitFor(home)
        }
    }

    @Test
    fun changePasswordFromMineClearsSessionAndEndsOnLogin() {
        newAccount("change@ralvibex.test", "OldPass123", session = true)
        launch {
            tap("我的")
            tap("修改密码")
            type(0, "not-the-old-one")
            type(1, "NewPass456")
            tap("确认修改")
            waitFor("旧密码错误")
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("OldPass123")
            tap("确认修改")
            waitFor("忘记密码？")
            assertFalse(UserConfig.isLoggedIn())
            type(0, "change@ralvibex.test")
            type(1, "NewPass456")
            tap("登录")
            waitFor(home)
        }
    }

    @Test
    fun logoutFromMineClearsSelectedNodeStopsProxyAndEndsOnLogin() {
        AppHost.get<UserRepository>().login("demo@ralvibex.test", "Demo123456").await()
        launch {
            tap("节点")
            tap("香港 01")
            waitFor(home)
            assertTrue(ProxyAppConfig.activeNodeId.isNotEmpty())
            tap("我的")
            tap("退出登录")
            waitFor("忘记密码？")
            assertFalse(UserConfig.isLoggedIn())
            val proxy = AppHost.get<ProxyManager>().uiState.value
            assertEquals("", ProxyAppConfig.activeNodeId)
            assertEquals("" to ConnectState.DisConnect, proxy.appProxyUiState.uid to proxy.connectState.state)
        }
    }
}
