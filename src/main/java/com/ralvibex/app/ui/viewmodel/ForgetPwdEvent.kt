/*
 * Defines one-shot screen events; its only case asks to navigate back.
 */
package com.ralvibex.app.ui.viewmodel

sealed class ForgetPwdEvent {
    data object NavigateBack : ForgetPwdEvent()
}
