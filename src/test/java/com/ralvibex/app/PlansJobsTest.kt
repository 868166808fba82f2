package com.ralvibex.app

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ralvibex.app.model.OrderCreateRequest
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.repository.UserRepository
import java.net.Socket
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

/** Jobs 13-15 from the app's start: plans and orders listed, buying with a coupon, paying and cancelling an order. */
@RunWith(RobolectricTestRunner::class)
class PlansJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private fun count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    private fun waitFor(text: String) = compose.waitUntil(20_000) { count(text) > 0 }

    private fun tap(text: String) = waitFor(text).also { compose.onAllNodesWithText(text).onLast().performClick() }

    /** The trade number of the pay URL the app opened in the browser (the stand-in's local pay page). */
    private fun openedPayTrade(): String {
        var intent: Intent? = null
        compose.waitUntil(20_000) { compose.waitForIdle(); intent = shadowOf(AppHost.app).nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertTrue(intent!!.dataString!!.startsWith("${AppHost.server.root}/pay/"))
        return intent!!.data!!.lastPathSegment!!
    }

    /** A pending order of the signed-in account, made through the app's repository. */
    private fun newOrder() = runBlocking { AppHost.get<RemoteRepository>().orderCreate(OrderCreateRequest(1, "month_price")) }.data!!.tradeNo!!

    /** Signed in as the seeded user, the app started and the Plans tab open; [tab] 1 shows the orders. */
    private fun launch(tab: Int = 0, before: () -> Unit = {}, block: () -> Unit) {
        AppHost.server
        runBlocking { AppHost.get<UserRepository>().login("demo@ralvibex.test", "Demo123456").first() }
        before()
        ActivityScenario.launch(MainActivity::class.java).use {
            tap("套餐")
            waitFor("¥30.00")
            if (tab == 1) tap("我的订单")
            block()
        }
    }

    @Test
    fun plansListedAndBuyingWithCouponOpensPayUrlThenOrderListed() = launch {
        listOf("VIP", "月付", "季付", "年付", "¥85.00", "¥300.00").forEach { assertEquals(it, 1, count(it)) }
        compose.onAllNodesWithText("购买").onFirst().performClick()
        waitFor("支付宝/微信支付")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("WELCOME10")
        tap("验证")
        waitFor("确认支付 ¥20.00")
        tap("确认支付 ¥20.00")
        val trade = openedPayTrade()
        tap("我的订单")
        waitFor("订单号 $trade")
        assertEquals(1, count("¥20.00"))
    }

    @Test
    fun couponRefusalShowsServerMessageAndFormLockedWhileCheckRuns() = launch {
        compose.onAllNodesWithText("购买").onFirst().performClick()
        waitFor("支付宝/微信支付")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("NOPE")
        tap("验证")
        waitFor("优惠券无效")
        // A slow network: the server's one worker waits for a request whose headers never end.
        Socket("127.0.0.1", AppHost.server.port).use { slow ->
            slow.getOutputStream().apply { write("GET /gateway.log HTTP/1.1\r\n".toByteArray()); flush() }
            Thread.sleep(300)
            tap("验证")
            waitFor("验证中…")
            tap("确认支付 ¥30.00")
            compose.waitForIdle()
            assertEquals(0, count("提交中…"))
        }
        waitFor("验证")
        assertEquals(1, count("确认支付 ¥30.00"))
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
    }

    @Test
    fun pendingOrderPaidAgainAndCancelledAndCancelledOrderRefusesPay() {
        lateinit var older: String
        lateinit var newer: String
        launch(tab = 1, before = { older = newOrder(); newer = newOrder() }) {
            waitFor("订单号 $newer")
            val pending = count("去支付")
            // Orders come newest first: pay the newer one again, it stays pending (billing answers unpaid).
            compose.onAllNodesWithText("去支付").onFirst().performClick()
            tap("支付宝")
            tap("确认支付")
            assertEquals(newer, openedPayTrade())
            compose.onAllNodesWithText("取消订单").onFirst().performClick()
            waitFor("取消成功")
            compose.waitUntil(20_000) { count("去支付") == pending - 1 }
            // The older one is cancelled elsewhere while its pay sheet is open.
            compose.onAllNodesWithText("去支付").onFirst().performClick()
            waitFor("支付订单")
            runBlocking { AppHost.get<RemoteRepository>().orderCancel(older).first() }
            tap("支付宝")
            tap("确认支付")
            waitFor("订单已取消")
            assertNull(shadowOf(AppHost.app).nextStartedActivity)
        }
    }
}
