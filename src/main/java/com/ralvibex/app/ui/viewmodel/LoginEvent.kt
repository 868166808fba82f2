package com.ralvibex.app.ui.viewmodel

/** 对 UI 的一次性指令（导航）。 */
sealed class LoginEvent {
    /** 进入主界面。 */
    data object NavigateToMain : LoginEvent()
}
