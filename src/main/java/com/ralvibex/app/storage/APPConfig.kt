package com.ralvibex.app.storage

/**
 * App 设置。
 */
object APPConfig : MmkvStore() {
    override val mmapId: String = "app"

    /** 断线自动重连，默认关闭。 */
    var reconnect by boolean()
}
