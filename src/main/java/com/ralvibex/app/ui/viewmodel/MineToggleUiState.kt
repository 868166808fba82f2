package com.ralvibex.app.ui.viewmodel

/** 「我的」页面的可切换开关项。 */
data class MineToggleUiState(
    val reconnectState: Boolean = false,
)
