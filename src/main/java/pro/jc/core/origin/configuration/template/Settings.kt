/*
 * Three optional values, each null by default, so callers can set only the ones they need.
 */
package pro.jc.core.origin.configuration.template

data class Settings(
    val auth: String? = null,
    val udp: Boolean? = null,
    val userLevel: Int? = null
)
