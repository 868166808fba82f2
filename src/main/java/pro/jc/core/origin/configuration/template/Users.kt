/*
 * One user entry made of optional id, encryption and packetEncoding strings, all defaulting to
 * null.
 */
package pro.jc.core.origin.configuration.template

data class Users(
    val id: String? = null,
    val encryption: String? = null,
    val packetEncoding: String? = null
)
