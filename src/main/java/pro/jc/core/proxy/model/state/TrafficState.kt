package pro.jc.core.proxy.model.state

/**
 * 网络流量
 */
data class TrafficState(

    /**
     * 上行
     */
    val uplink: Long = 0L,

    /**
     * 下行
     */
    val downlink: Long = 0L,
)
