/*
 * A router whose two navigate overloads ignore every destination, including Back and FinishApp.
 */
package com.ralvibex.app.ui.router

import androidx.navigation.NavOptionsBuilder

object EmptyAppNavRouter : OnRouteNavigate {
    override fun navigate(destination: AppDestinations) {
    }

    override fun navigate(destination: AppDestinations, builder: NavOptionsBuilder.() -> Unit) {
    }
}
