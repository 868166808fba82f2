package pro.jc.core.proxy.model.state

/**
 * 测速结果
 */
data class JCMeasureState(

    /**
     * uid
     */
    val uid: String = "",

    /**
     * 延迟
     */
    val measure: Long = 0L,
) {

    /**
     * 是否正在测量
     */
    val isMeasuring get() = measure == -1L

    /**
     * 是否超时
     */
    fun isTimeout() = measure == -2L
}
