package pro.jc.core.origin.configuration.template

/**
 * A field rule: traffic from the inbounds tagged inboundTag goes to outboundTag.
 */
data class Rule(
    val type: String? = null,
    val inboundTag: List<String>? = null,
    val outboundTag: String? = null
)
