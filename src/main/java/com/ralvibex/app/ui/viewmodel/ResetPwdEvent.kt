/*
 * Reset-password event type, whose only case is navigating to login.
 */
package com.ralvibex.app.ui.viewmodel

sealed class ResetPwdEvent {
    data object NavigateToLogin : ResetPwdEvent()
}
