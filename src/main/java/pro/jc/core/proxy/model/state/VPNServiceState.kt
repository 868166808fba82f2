package pro.jc.core.proxy.model.state

/**
 * 本地 VPN 服务状态，经 bridge 传递
 */
data class VPNServiceState(
    val started: Boolean = false,
)
