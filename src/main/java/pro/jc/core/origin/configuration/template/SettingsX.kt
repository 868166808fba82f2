/*
 * Groups optional server, vnext and response parts, each of which stays null unless given.
 */
package pro.jc.core.origin.configuration.template

data class SettingsX(
    val servers: List<Server>? = null,
    val vnext: List<Vnext>? = null,
    val response: Response? = null
)
