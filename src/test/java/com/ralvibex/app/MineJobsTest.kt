/*
 * Runs the Mine tab under Robolectric from a real activity launch: each UI test types the account
 * into the first two text fields, taps login, opens the tab and waits for the invite code before
 * its own checks. The helpers share one compose rule, and tap always acts on the last node
 * carrying a text, after scrolling it into view. One test restarts the app over the same files to
 * show a stored switch survives. Another calls the repositories without any UI. The last builds
 * banner labels straight from UserInfoResponse values.
 */
package com.ralvibex.app

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ralvibex.app.log.LogFileWriter
import com.ralvibex.app.model.DeviceUnbindRequest
import com.ralvibex.app.model.OrderCreateRequest
import com.ralvibex.app.model.UserInfoResponse
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import com.ralvibex.app.storage.APPConfig
import com.ralvibex.app.storage.UserConfig
import com.ralvibex.app.ui.viewmodel.SubscriptionBannerLabels
import com.ralvibex.app.ui.viewmodel.toSubscriptionBannerLabels
import java.time.Instant
import java.time.ZoneId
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

/** Mine jobs from the app's start: account page, setting links, reconnect toggle, upload logs; the device/order calls. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * The rule owns no activity; it finds whatever Compose content the activity launched through
     * ActivityScenario puts on screen.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Stopping Koin after each test lets the next app start register its modules again instead of
     * finding a context already running.
     */
    @After fun tearDown() = stopKoin()

    private val email = "demo@ralvibex.test"

    /**
     * Polls for up to 20 s until a node whose whole text equals this string exists; on timeout
     * waitUntil throws and the test fails.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * When a label appears more than once, onLast picks the later node in tree order, and
     * scrolling first makes sure it is on screen to receive the click.
     */
    private fun tap(text: String) = compose.onAllNodesWithText(text).onLast().performScrollTo().performClick()

    /** A date as the app shows it, in the device's time zone. */
    private fun day(seconds: Long) = Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate()
        .let { "${it.year}/${it.monthValue}/${it.dayOfMonth}" }

    /** Opens the Mine tab from Home, once its data has loaded. */
    private fun openMine() {
        waitFor("我的")
        compose.onNodeWithText("我的").performClick()
        // The invite code is among the texts the first test expects on this page, so seeing it
        // means the page has its account data.
        waitFor("RBX8K2")
    }

    /** From the app's start: login as the seeded user, then the Mine tab. */
    private fun onMine(block: () -> Unit) {
        // Read only for its getter; the value is dropped.
        AppHost.server
        ActivityScenario.launch(MainActivity::class.java).use {
            // The password-reset link shows the login screen is ready before any field is typed
            // into.
            waitFor("忘记密码？")
            // Text fields are taken in tree order: the first gets the email, the second the
            // password.
            compose.onAllNodes(hasSetTextAction())[0].performTextInput(email)
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("Demo123456")
            tap("登录")
            openMine()
            block()
        }
    }

    @Test
    fun minePageShowsAccountInviteAndCommissionAndOpensSettingLinks() = onMine {
        listOf(email, "会员用户", "到期：${day(4102444800)}", "¥128.00", "RBX8K2", "3", "20%",
            "202412200003", day(1734652800), "+¥11.00", "订单金额 ¥55.00", "202411150001")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // onNodeWithText would fail on two matches, so the amount shown twice on the page is
        // counted instead.
        compose.onAllNodesWithText("¥35.00").assertCountEquals(2) // commission balance, available commission
        // positionInRoot.y grows downward, so a smaller value means higher on screen.
        val top = { text: String -> compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y }
        assertTrue("newest record first", top("202412200003") < top("202411150001"))

        waitFor("官网") // the app setting is a call of its own
        mapOf("官网" to "https://www.example.com/", "TG群组" to "https://t.me/example",
            "在线客服" to "https://support.example.com/", "推荐应用" to "https://apps.example.com/").forEach { (label, url) ->
            tap(label)
            // nextStartedActivity hands back the oldest recorded started intent and removes it, so
            // each loop pass sees the intent its own tap fired.
            val intent = shadowOf(AppHost.app).nextStartedActivity
            // Pairing action with data reports both values in one failure message.
            assertEquals(Intent.ACTION_VIEW to url, intent.action to intent.dataString)
        }
    }

    @Test
    fun reconnectToggleIsSavedAndSurvivesARestart() {
        onMine {
            // The switch is the only toggleable node the page is expected to hold, and it must
            // start off on a fresh store.
            compose.onNode(isToggleable()).performScrollTo().assertIsOff().performClick().assertIsOn()
            // Reading APPConfig right after the click shows the tap wrote the stored setting, not
            // just the on-screen state.
            assertTrue(APPConfig.reconnect)
        }
        // A new App and Koin over the same files: the saved session opens Home, the switch is still on.
        stopKoin()
        // Calling onCreate on the same Application reruns startup against the files the first run
        // left.
        AppHost.app.onCreate()
        ActivityScenario.launch(MainActivity::class.java).use {
            // No login step here: openMine only works if the saved session takes the app straight
            // to Home.
            openMine()
            compose.onNode(isToggleable()).performScrollTo().assertIsOn()
        }
    }

    @Test
    fun uploadLogsRenamesTheAppLogAfterTheAccount() = onMine {
        val log = LogFileWriter.logFileOrNull()!!
        // Waiting until the account request is in the log gives the renamed file known content to
        // check later.
        compose.waitUntil(10_000) { log.exists() && "app/userInfo" in log.readText() }
        tap("上传日志")
        // The name pattern is the account address with its at sign and dots written as
        // underscores, plus digits and .log.
        val named = { log.parentFile!!.listFiles { f -> f.name.matches(Regex("demo_ralvibex_test_\\d+\\.log")) }!!.firstOrNull() }
        compose.waitUntil(10_000) { named() != null }
        assertTrue("app/userInfo" in named()!!.readText())
    }

    @Test
    fun deviceAndOrderCallsAnswerThroughTheRepository() = runBlocking {
        AppHost.server
        val remote = AppHost.get<RemoteRepository>()
        // Login must succeed first so the calls below carry a session.
        assertTrue(AppHost.get<UserRepository>().login(email, "Demo123456").first().isGatewaySuccess())
        assertTrue(remote.deviceList().first().isGatewaySuccess())

        // orderCreate answers directly, not as a Flow; !! fails the test if no trade number comes
        // back.
        val tradeNo = remote.orderCreate(OrderCreateRequest(1, "month_price")).data!!.tradeNo!!
        assertTrue(remote.orderCheck(tradeNo).first().isGatewaySuccess())
        // An unknown trade number gives the server's not-found message.
        assertEquals("订单不存在", remote.orderCheck("000").first().message)

        assertEquals("设备不存在", remote.deviceUnbind(DeviceUnbindRequest("other-device", "1")).first().message)
        // Unbinding this device ends its session on the server.
        assertTrue(remote.deviceUnbind(DeviceUnbindRequest(UserConfig.deviceId, UserConfig.deviceType)).first().isGatewaySuccess())
        // With this device unbound, the next account request is refused with 401.
        assertEquals(401, remote.userInfo().first().code)
    }

    @Test
    fun planLabelsForFreeVipAndExpiredPlans() {
        val expired = 1_700_000_000L
        // plan_id 2 gives the free labels without any expiry value.
        assertEquals(SubscriptionBannerLabels("免费用户", "永久免费", "升级VIP"), UserInfoResponse(plan_id = 2).toSubscriptionBannerLabels())
        assertEquals(SubscriptionBannerLabels("会员用户", "到期：${day(4102444800)}", "续费"),
            UserInfoResponse(plan_id = 1, expired_at = 4102444800).toSubscriptionBannerLabels())
        // A past expiry gives the same labels and button as a future one; only the date text
        // differs.
        assertEquals(SubscriptionBannerLabels("会员用户", "到期：${day(expired)}", "续费"),
            UserInfoResponse(plan_id = 1, expired_at = expired).toSubscriptionBannerLabels())
    }
}
