package pro.jc.core.proxy.model.state

/**
 * 连接状态
 */
enum class ConnectState {

    /**
     * 连接断开
     */
    DisConnect,

    /**
     * 已连接
     */
    Connected,

    /**
     * 正在连接
     */
    Connecting,
}
