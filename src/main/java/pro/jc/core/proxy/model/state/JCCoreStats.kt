package pro.jc.core.proxy.model.state

/**
 * 核心信息
 */
data class JCCoreStats(

    /**
     * 网络速度
     */
    val trafficState: TrafficState = TrafficState(),

    /**
     * 系统信息
     */
    val sysState: SysState = SysState(),

    /**
     * 节点流量信息
     */
    val outbounds: List<JCOutboundsState> = emptyList(),

    /**
     * 路由规则 所有的规则列表
     */
    val routing: List<JCRoutingState>? = emptyList(),
)
