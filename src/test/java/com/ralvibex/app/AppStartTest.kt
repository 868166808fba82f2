package com.ralvibex.app

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The start: the server stand-in up, App and MainActivity created, Splash -> Login, a PNG of the screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    @Test
    fun startWithoutSessionEndsOnLogin() {
        AppHost.server
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("登录").fetchSemanticsNodes().isNotEmpty() }
            AppHost.runStartedServices()
            compose.waitForIdle()
            scenario.onActivity { AppHost.screenshot(it, File("target/start.png")) }
        }
    }
}
