/*
 * Shows each collected string as a snackbar, first dismissing any snackbar that is already
 * visible.
 */
package com.ralvibex.app.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 显示提示信息
 */
internal class SnackbarMessageCollector(
    private val snackBarHostState: SnackbarHostState
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // showSnackbar suspends until its snackbar is gone, so without this a new message would
        // wait behind the old one.
        snackBarHostState.currentSnackbarData?.dismiss()
        snackBarHostState.showSnackbar(value)
    }

}
