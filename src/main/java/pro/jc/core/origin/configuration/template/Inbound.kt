/*
 * Bundles a listen address, port, protocol name, nested Settings and Sniffing objects and a tag,
 * all nullable.
 */
package pro.jc.core.origin.configuration.template

data class Inbound(
    val listen: String? = null,
    val port: Int? = null,
    val protocol: String? = null,
    val settings: Settings? = null,
    val sniffing: Sniffing? = null,
    val tag: String? = null
)
