package pro.jc.core.measure.model

/**
 * 单节点一次测速结果。
 */
data class MeasureItemResult(
    val item: MeasureItem,
    val delay: Long
)
