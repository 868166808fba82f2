/*
 * Carries a single nullable type string, null when not set.
 */
package pro.jc.core.origin.configuration.template

data class Header(
    val type: String? = null
)
