package com.ralvibex.app.repository

/**
 * 启动后根据 [com.ralvibex.app.storage.UserConfig] 的登录状态应进入的目的地。
 */
enum class UserSessionDestination {
    /**
     * Chosen when storage holds no login; the session is cleared first.
     */
    Login,
    Main
}
