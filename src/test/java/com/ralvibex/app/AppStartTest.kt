/*
 * Checks where the app lands after start. Without a session it ends on Login, and with saved
 * tokens it ends on Home. A forced-update dialog appears when the server reports a newer required
 * version. Each test makes sure a server is up before launching MainActivity, and Koin is stopped
 * after each test.
 */
package com.ralvibex.app

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.ralvibex.app.repository.HttpConfig
import com.ralvibex.app.storage.UserConfig
import com.ralvibex.stub.AppServer
import java.io.File
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The start: the server stand-in up, App and MainActivity created, Splash -> Login or Home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule val compose = createEmptyComposeRule()

    @After fun tearDown() = stopKoin()

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun startWithoutSessionEndsOnLoginAndSavesTheScreen() {
        // Reading server starts it before MainActivity makes any request.
        AppHost.server
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText("登录")
            // Started services are run and Compose settles first, so the Home text is checked
            // absent only after pending work has finished.
            AppHost.runStartedServices()
            compose.waitForIdle()
            compose.onAllNodesWithText("TUN全局").assertCountEquals(0)
            // NATIVE graphics mode makes the drawn bitmap carry real pixels of the Login screen.
            scenario.onActivity { AppHost.screenshot(it, File("target/start.png")) }
        }
    }

    @Test
    fun startWithSavedSessionEndsOnHome() {
        AppHost.server
        // Both tokens set before launch count as a saved session.
        UserConfig.token = "saved-token"
        UserConfig.authToken = "saved-auth"
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("TUN全局")
            compose.onAllNodesWithText("登录").assertCountEquals(0)
        }
    }

    @Test
    fun forcedUpdateFromServerShowsADialogWithoutCancel() {
        val data = File("stubs/server/data.json").readText()
            .replace(Regex("\"version\": \"[^\"]*\", \"type\": 0"), "\"version\": \"2.0.0\", \"type\": 1")
        val file = File.createTempFile("forced-update", ".json").apply { writeText(data); deleteOnExit() }
        // A second server on the shared port plus 100 serves the edited data.
        val server = AppServer.start(AppHost.server.port + 100, file)
        // setProperty returns the previous value, which finally restores.
        val gateway = System.setProperty("ralvibex.gateway.url", server.gatewayUrl)
        try {
            HttpConfig.dynamicDomain = server.root
            // The installed build's version, as a device reports it, is the one compared and shown.
            shadowOf(AppHost.app.packageManager).getInternalMutablePackageInfo(AppHost.app.packageName).versionName = "1.9.0"
            ActivityScenario.launch(MainActivity::class.java).use {
                waitForText("发现新版本")
                compose.onNodeWithText("当前版本 1.9.0，最新版本 2.0.0", substring = true).assertExists()
                compose.onNodeWithText("请更新后继续使用", substring = true).assertExists()
                // A forced update offers no cancel.
                compose.onAllNodesWithText("取消").assertCountEquals(0)
            }
        } finally {
            System.setProperty("ralvibex.gateway.url", gateway)
            server.stop()
        }
    }
}
