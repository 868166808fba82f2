package pro.jc.core.measure.action

/**
 * 批量测量取消
 */
data class JCMeasureCancelAction(val reason: String = "")
