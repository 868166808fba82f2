package pro.jc.core.proxy.model.state

/**
 * 核心出站信息
 */
data class JCOutboundsState(
    val proxyType: String?,
    val proxySettings: String,
    val senderType: String?,
    val senderSettings: String,
    val tag: String,
    val comment: String,
    val expire: Long,
)
