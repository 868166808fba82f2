package com.ralvibex.app.ui.viewmodel

/** 登录与注册模式 */
enum class AuthMode { Login, Register }
