/*
 * Holds an address, a port and a list of possibly null Users entries; every field defaults to
 * null, so any subset can be given.
 */
package pro.jc.core.origin.configuration.template

data class Vnext(
    val address: String? = null,
    val port: Int? = null,
    val users: List<Users?>? = null
)
