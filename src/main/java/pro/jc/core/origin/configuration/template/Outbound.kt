package pro.jc.core.origin.configuration.template

/**
 * One Xray outbound; tag is the name routing rules point at.
 */
data class Outbound(
    val mux: Mux? = null,
    val protocol: String? = null,
    val settings: SettingsX? = null,
    val streamSettings: StreamSettings? = null,
    val tag: String? = null
)
