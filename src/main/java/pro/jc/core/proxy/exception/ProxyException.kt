/*
 * Defines a runtime exception for proxy and VPN failures, with shared instances for cases from
 * missing VPN permission to notification errors; these carry no cause, and plus builds a new
 * exception with the same message and a cause.
 */
package pro.jc.core.proxy.exception

class ProxyException(
    message: String,
    cause: Throwable? = null
) : RuntimeException(message, cause) {
    /**
     * Each constant is one shared instance, so its stack trace is the one captured when the
     * companion was initialized.
     */
    companion object {
        /**
         * 未获取到Vpn权限
         */
        val NOT_PERMISSION = ProxyException("not vpn permission")

        /**
         * 未配置代理节点
         */
        val NOT_CONFIG = ProxyException("not config")

        /**
         * 配置不可用
         */
        val CONFIG_NOT_AVAILABLE = ProxyException("config not available")

        /**
         * tun虚拟网卡建立失败
         */
        val ESTABLISH_FAILED = ProxyException("establish failed")

        /**
         * tun启动失败
         */
        val TUN_START_FAILED = ProxyException("tun start failed")

        /**
         * tun停止失败
         */
        val TUN_STOP_FAILED = ProxyException("tun stop failed")

        /**
         * xray启动失败
         */
        val XRAY_START_FAILED = ProxyException("xray start failed")

        /**
         * xray停止失败
         */
        val XRAY_STOP_FAILED = ProxyException("xray stop failed")

        /**
         * 启动VpnService的通知失败
         */
        val NOTIFICATION_FAILED = ProxyException("notification failed")
    }
}
