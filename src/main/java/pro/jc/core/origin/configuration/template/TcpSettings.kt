/*
 * Wraps one optional Header, which is null by default.
 */
package pro.jc.core.origin.configuration.template

data class TcpSettings(
    val header: Header? = null
)
