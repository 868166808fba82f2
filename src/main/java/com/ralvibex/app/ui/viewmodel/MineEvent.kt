/*
 * One-shot events; the only case requests navigation to login.
 */
package com.ralvibex.app.ui.viewmodel

sealed class MineEvent {
    data object NavigateToLogin : MineEvent()
}
