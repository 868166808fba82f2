/*
 * Suspending Boolean callback that asks the view model for a version check only when given true.
 */
package com.ralvibex.app.ui

import com.ralvibex.app.ui.viewmodel.AppViewModel

/**
 * 版本检查动作
 */
internal class VersionCheckAction(
    private val appViewModel: AppViewModel
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(check: Boolean) {
        if (check) {
            appViewModel.checkAppVersion()
        }
    }
}
