/*
 * The navigation contract implemented by AppNavRouter and EmptyAppNavRouter; the second overload
 * also takes NavOptions.
 */
package com.ralvibex.app.ui.router

import androidx.navigation.NavOptionsBuilder

interface OnRouteNavigate {

    fun navigate(destination: AppDestinations)
    fun navigate(destination: AppDestinations, builder: NavOptionsBuilder.() -> Unit)
}
