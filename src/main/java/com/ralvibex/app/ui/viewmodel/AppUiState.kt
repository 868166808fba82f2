package com.ralvibex.app.ui.viewmodel

/** 全局 UI 状态 */
data class AppUiState(
    val navigationBarItems: List<AppNavigationBarItem> = emptyList(),
    val showNavigationBar: Boolean = false,
    val connectLabel: String = "未连接",
    val connectHighlighted: Boolean = false,
    val updateDialog: AppUpdateDialogState? = null
)
