package pro.jc.core.proxy.model.state

import pro.jc.core.proxy.route.JCRoutingMode

/**
 * 路由状态
 */
data class JCRoutingState(

    /**
     * 当前路由模式
     */
    val mode: JCRoutingMode = JCRoutingMode.Rule,
)
