/*
 * Single activity that enables edge-to-edge drawing and hosts the Compose UI. It hands AppContent
 * a router state whose exit callback finishes the activity.
 */
package com.ralvibex.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.ralvibex.app.ui.AppContent
import com.ralvibex.app.ui.router.AppRouterState
import com.ralvibex.app.ui.theme.RalviBexAppTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Created once per onCreate, outside setContent, so recomposition does not replace it.
        // onAppExist closes the activity.
        val routerState = AppRouterState(onAppExist = { finish() })
        setContent {
            RalviBexAppTheme {
                AppContent(routerState = routerState)
            }
        }
    }
}
