/*
 * Immutable value holder for tun and SOCKS settings, built by
 * OriginVPNConfigManager.getTunProxyConfig.
 */
package pro.jc.core.origin.model

data class TunConfig(
    val taskStackSize: Int,
    val tunnelMtu: Int,
    val socksPort: Int,
    val socksAddress: String,
    val udpInTcp: Boolean,
    val socksUsername: String,
    val socksPassword: String
)
