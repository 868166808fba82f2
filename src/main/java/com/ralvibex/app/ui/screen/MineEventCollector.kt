/*
 * Turns each MineEvent collected from a flow into a navigation call on the router, so the screen
 * reacts to view-model events.
 */
package com.ralvibex.app.ui.screen

import com.ralvibex.app.ui.router.Home
import com.ralvibex.app.ui.router.Login
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.viewmodel.MineEvent
import kotlinx.coroutines.flow.FlowCollector

internal class MineEventCollector<T>(
    private val appNavRouter: OnRouteNavigate,
) : FlowCollector<MineEvent> {
    override suspend fun emit(value: MineEvent): Unit {
        when (value) {
            // Go to login and drop Home from the back stack
            MineEvent.NavigateToLogin -> appNavRouter.navigate(Login) {
                popUpTo<Home> { inclusive = true }
                // Avoids stacking a second Login destination when Login is already on top, for
                // example after a repeated event.
                launchSingleTop = true
            }
        }
    }
}
