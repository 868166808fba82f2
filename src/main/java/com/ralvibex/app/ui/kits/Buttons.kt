package com.ralvibex.app.ui.kits

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The RowScope receiver fits a row-based content slot; fixed white tint overrides the surrounding
 * content colour.
 */
val addIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "添加",
        tint = Color.White
    )
}
