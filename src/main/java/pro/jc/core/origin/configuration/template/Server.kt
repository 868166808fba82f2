package pro.jc.core.origin.configuration.template

/**
 * A servers entry of an outbound; port is Int? so a missing port stays distinct from zero.
 */
data class Server(
    val address: String? = null,
    val port: Int? = null
)
