/*
 * Data for the app update dialog; by default it is hidden and not forced.
 */
package com.ralvibex.app.ui.viewmodel

data class AppUpdateDialogState(
    val visible: Boolean = false,
    val isForced: Boolean = false,
    val currentVersion: String = "",
    val latestVersion: String = "",
    val downloadUrl: String = ""
)
