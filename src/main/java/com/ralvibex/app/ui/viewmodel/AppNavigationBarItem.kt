package com.ralvibex.app.ui.viewmodel

import androidx.annotation.StringRes
import com.ralvibex.app.ui.router.AppDestinations

/** 主导航项 */
data class AppNavigationBarItem(
    val route: AppDestinations,
    val drawableIdSel: Int,
    val drawableIdUnSel: Int,
    @StringRes val labelRes: Int,
    val isSelected: Boolean = false
)
