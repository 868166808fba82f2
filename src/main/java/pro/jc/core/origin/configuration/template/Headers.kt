/*
 * Holds one nullable string under the capitalised property name Host, kept exactly as the key is
 * spelled.
 */
package pro.jc.core.origin.configuration.template

data class Headers(
    val Host: String? = null
)
