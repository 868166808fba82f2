/*
 * Carries an optional path and host, both null when left unset.
 */
package pro.jc.core.origin.configuration.template

data class WsSettings(
    val path: String? = null,
    val host: String? = null
)
