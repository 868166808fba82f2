package com.ralvibex.app.ui.router

import kotlinx.serialization.Serializable

/**
 * isAppDestinations matches on the canonical name, so renaming or moving changes matching.
 */
@Serializable
data object Splash : AppDestinations()
