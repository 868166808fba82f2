/*
 * Immutable value holding three URL strings, compared by value as a data class.
 */
package com.ralvibex.app.ui.viewmodel

data class HomeSettingQuickLinksUi(
    val officialUrl: String,
    val kefuUrl: String,
    val appUrl: String,
)
