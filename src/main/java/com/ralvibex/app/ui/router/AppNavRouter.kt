/*
 * Sends destination objects to a NavHostController. FinishApp runs the exit callback from
 * AppRouterState and leaves the back stack alone. Back pops one entry, and any other destination
 * is navigated to.
 */
package com.ralvibex.app.ui.router

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class AppNavRouter(
    private val routerState: AppRouterState,
    private val navHostController: NavHostController
) : OnRouteNavigate {

    override fun navigate(destination: AppDestinations) {
        if (destination == FinishApp) {
            return routerState.onAppExist()
        }
        if (destination == Back) {
            navHostController.popBackStack()
        } else {
            navHostController.navigate(destination)
        }
    }

    /**
     * This overload dispatches the same way, but the caller's NavOptions builder is applied only
     * to forward navigation.
     */
    override fun navigate(destination: AppDestinations, builder: NavOptionsBuilder.() -> Unit) {
        if (destination == FinishApp) {
            return routerState.onAppExist()
        }
        if (destination == Back) {
            navHostController.popBackStack()
        } else {
            navHostController.navigate(destination, builder)
        }
    }
}
