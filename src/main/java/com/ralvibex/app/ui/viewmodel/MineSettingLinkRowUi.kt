/*
 * Pairs the label shown on a settings row with the URL that row links to.
 */
package com.ralvibex.app.ui.viewmodel

data class MineSettingLinkRowUi(
    val label: String,
    val url: String,
)
