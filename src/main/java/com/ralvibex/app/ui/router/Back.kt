/*
 * A command, not a screen: AppNavRouter pops the back stack when it receives it.
 */
package com.ralvibex.app.ui.router

import kotlinx.serialization.Serializable

@Serializable
data object Back : AppDestinations()
