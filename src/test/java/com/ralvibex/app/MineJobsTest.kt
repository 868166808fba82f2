package com.ralvibex.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        AppHost.server
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(20_000) { shown("登录") || shown("我的") }
            if (!shown("我的")) {
                compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo@ralvibex.test")
                compose.onAllNodes(hasSetTextAction())[1].performTextInput("Demo123456")
                compose.onAllNodesWithText("登录")[1].performClick()
                Thread.sleep(3000); compose.waitForIdle()
                scenario.onActivity { AppHost.screenshot(it, File("/tmp/mine0.png")) }
                println(compose.onRoot().printToString())
                compose.waitUntil(20_000) { shown("我的") }
            }
            compose.onNodeWithText("我的").performClick()
            compose.waitUntil(20_000) { shown("RBX8K2") }
            compose.waitForIdle()
            Thread.sleep(2000)
            compose.waitForIdle()
            println(compose.onRoot().printToString())
            scenario.onActivity { AppHost.screenshot(it, File("/tmp/mine.png")) }
        }
    }
}
