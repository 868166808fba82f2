/*
 * Immutable holder for VPN service settings: tunnel MTU, address, prefix and DNS per IP family,
 * and per-app selection, with data-class equality and copy.
 */
package pro.jc.core.origin.model

data class VpnServiceConfig(
    val tunnelMtu: Int,
    val bypassLan: Boolean,
    val httpProxyEnabled: Boolean,
    val socksPort: Int,
    val ipv4: Boolean,
    val tunnelIpv4Address: String,
    val tunnelIpv4Prefix: Int,
    val dnsIpv4: String,
    val ipv6: Boolean,
    val tunnelIpv6Address: String,
    val tunnelIpv6Prefix: Int,
    val dnsIpv6: String,
    val perAppEnabled: Boolean,
    val apps: List<String>,
    val bypassSelectedApps: Boolean,
    val mainApp: String
)
