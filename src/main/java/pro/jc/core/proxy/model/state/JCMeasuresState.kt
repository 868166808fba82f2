package pro.jc.core.proxy.model.state

/**
 * 批量测速状态
 */
data class JCMeasuresState(

    /**
     * 参与测速的配置 id
     */
    val cids: List<String> = emptyList(),

    /**
     * 已完成测速的节点数
     */
    val count: Int = 0,

    /**
     * 是否正在测速
     */
    val isMeasuring: Boolean = false,

    /**
     * 各节点测速结果
     */
    val states: List<JCMeasureState> = emptyList(),
)
