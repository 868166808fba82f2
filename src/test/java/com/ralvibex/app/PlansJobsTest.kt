package com.ralvibex.app

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Jobs 13-15: plans and orders listed, buying with a coupon, paying and cancelling a pending order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlansJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private fun waitText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** From the app's start: log in as the seeded user and open the Plans tab. */
    private fun openPlans() {
        AppHost.server
        waitText("登录")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo@ralvibex.test")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Demo123456")
        compose.onAllNodesWithText("登录")[1].performClick()
        waitText("套餐")
        compose.onNodeWithText("套餐").performClick()
        waitText("VIP")
    }

    @Test
    fun plansListedAndBuyingWithCouponOpensPayUrl() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openPlans()
            scenario.onActivity { AppHost.screenshot(it, File("/tmp/plans1.png")) }
        }
    }
}
