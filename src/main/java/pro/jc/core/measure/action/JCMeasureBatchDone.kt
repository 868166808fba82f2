package pro.jc.core.measure.action

/**
 * 批量测量完成
 * @param canceled true=被取消，false=正常完成
 */
data class JCMeasureBatchDone(val totalCount: Int = 0, val canceled: Boolean = false)
