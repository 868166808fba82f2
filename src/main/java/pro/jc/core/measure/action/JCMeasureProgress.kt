package pro.jc.core.measure.action

/**
 * 单节点测量完成（进度事件）
 * @param uid 节点 CID
 * @param delay 延迟 ms
 */
data class JCMeasureProgress(val uid: String, val delay: Long)
