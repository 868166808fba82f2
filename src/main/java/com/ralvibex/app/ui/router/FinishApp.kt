/*
 * A command, not a screen: AppNavRouter runs the exit callback when it receives it.
 */
package com.ralvibex.app.ui.router

import kotlinx.serialization.Serializable

@Serializable
data object FinishApp : AppDestinations()
