/*
 * Holds optional TLS values (allowInsecure, serverName and show), each null unless set.
 */
package pro.jc.core.origin.configuration.template

data class TlsSettings(
    val allowInsecure: Boolean? = null,
    val serverName: String? = null,
    val show: Boolean? = null
)
