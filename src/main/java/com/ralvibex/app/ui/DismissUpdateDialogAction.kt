/*
 * Wraps the view model's update-dialog dismissal as a plain no-argument function object.
 */
package com.ralvibex.app.ui

import com.ralvibex.app.ui.viewmodel.AppViewModel

/**
 * 关闭更新弹窗
 */
internal class DismissUpdateDialogAction(val receiver: AppViewModel) : () -> Unit {

    override fun invoke() {
        receiver.dismissUpdateDialog()
    }

}
