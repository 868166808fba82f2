/*
 * Extension helpers for navigation: they wrap a NavHostController in an AppNavRouter, send the
 * Back and FinishApp commands through any OnRouteNavigate, and check whether a NavDestination's
 * route belongs to a given destination class.
 */
@file:JvmName("AppDestinationsKt")

package com.ralvibex.app.ui.router

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

fun NavHostController.appNavRouter(routerState: AppRouterState): OnRouteNavigate =
    AppNavRouter(routerState, this)

fun OnRouteNavigate.back() {
    navigate(Back)
}

fun OnRouteNavigate.finishApp() {
    navigate(FinishApp)
}

// Matches the route path (without query arguments) against the destination's class name.
fun <T : AppDestinations> NavDestination?.isAppDestinations(destinationsClass: Class<T>): Boolean {
    if (this == null || route.isNullOrEmpty()) {
        return false
    }
    val route=this.route!!
    // For example, the route "com.ralvibex.app.ui.router.Login?x=1" is cut to
    // "com.ralvibex.app.ui.router.Login" before it is compared with canonicalName.
    return if (route.contains("?")) {
        val pathRoute=route.split("?")[0]
        destinationsClass.canonicalName == pathRoute
    } else {
        destinationsClass.canonicalName == route
    }
}
