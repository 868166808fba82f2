/*
 * Holds the exit callback that AppNavRouter runs for FinishApp.
 */
package com.ralvibex.app.ui.router

data class AppRouterState(
    val onAppExist: () -> Unit,
)
