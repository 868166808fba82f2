/*
 * Bundles network and security strings with optional sockopt and per-transport parts; all seven
 * fields default to null.
 */
package pro.jc.core.origin.configuration.template

data class StreamSettings(
    val network: String? = null,
    val security: String? = null,
    val sockopt: Sockopt? = null,
    val tcpSettings: TcpSettings? = null,
    val tlsSettings: TlsSettings? = null,
    val xhttpSettings: XhttpSettings? = null,
    val wsSettings: WsSettings? = null
)
