/*
 * Top-level configuration tree that composes the Dns, Fakedn, Inbound, Log, Outbound and Routing
 * sections, every one nullable so any may be absent.
 */
package pro.jc.core.origin.configuration.template

data class OriginProxyConfig(
    val dns: Dns? = null,
    val fakedns: List<Fakedn>? = null,
    val inbounds: List<Inbound>? = null,
    val log: Log? = null,
    val outbounds: List<Outbound>? = null,
    val routing: Routing? = null
)
