package com.ralvibex.app

import android.net.VpnService
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import java.io.FileOutputStream
import java.time.Duration
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import pro.jc.proxy.ProxyManager

/** Home jobs from the app's start: connect / disconnect, routing mode, auto reconnect, banners and links. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceTunnel::class, ShadowProtectingVpnService::class])
class HomeJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private fun has(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Waits for [done], letting the main looper's clock run and the host run the services the app starts. */
    private fun waitFor(done: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppHost.runStartedServices()
        done()
    }

    private fun waitFor(text: String) = waitFor { has(text) }

    private fun tap(text: String) = waitFor(text).also { compose.onAllNodesWithText(text).onLast().performClick() }

    private fun power() = compose.onNodeWithContentDescription("连接", substring = true).performClick()

    /** Logs in through the Login screen and waits for Home. */
    private fun login(email: String, password: String) {
        waitFor("忘记密码")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(email)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
        tap("登录")
        waitFor("TUN全局")
    }

    private fun launch(block: () -> Unit) {
        AppHost.server
        AppHost.reportProcesses(":xVPNService")
        ActivityScenario.launch(MainActivity::class.java).use { block() }
    }

    @Test
    fun explore() = launch {
        login("demo@ralvibex.test", "Demo123456")
        power()
        tap("香港 01")
        waitFor("切换")
        power()
        waitFor("已连接")
        val pm = AppHost.get<ProxyManager>()
        FileOutputStream(ShadowDeviceTunnel.device!!.fileDescriptor).write(ByteArray(100))
        waitFor { pm.uiState.value.coreState.trafficState.uplink == 100L }
        waitFor("00 : 00 : 02")
        println(compose.onRoot().printToString())
        power()
        waitFor("点击连接")
    }
}

/** A tunnel from VpnService.Builder whose device side stays open, so the test can send packets into it. */
@Implements(VpnService.Builder::class)
class ShadowDeviceTunnel {
    @Implementation
    fun establish(): ParcelFileDescriptor = ParcelFileDescriptor.createPipe().also { device = it[1] }[0]

    companion object {
        @Volatile var device: ParcelFileDescriptor? = null
    }
}
