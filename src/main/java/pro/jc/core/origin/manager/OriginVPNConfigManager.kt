/*
 * Builds the settings objects for the VPN service, the tun-to-SOCKS layer and Xray on demand. Most
 * values are fixed, while per-app and proxy settings are read from the storage objects at each
 * call, so the results reflect the current state. The MTU 8500 and SOCKS port 10808 appear in both
 * getConfig and getTunProxyConfig and must be changed together.
 */
package pro.jc.core.origin.manager

import pro.jc.core.origin.model.TunConfig
import pro.jc.core.origin.model.VpnServiceConfig
import pro.jc.core.origin.model.XrayConfig
import pro.jc.core.origin.storage.OriginProxyStorage
import pro.jc.core.origin.storage.OriginVpnAppStorage

object OriginVPNConfigManager {

    fun getConfig(): VpnServiceConfig {
        // The /32 and /128 prefixes give the tunnel a single host address for each IP family, and
        // toList() takes a snapshot of the selected apps.
        return VpnServiceConfig(
            tunnelMtu = 8500,
            bypassLan = true,
            httpProxyEnabled = true,
            socksPort = 10808,
            ipv4 = true,
            tunnelIpv4Address = "198.18.0.1",
            tunnelIpv4Prefix = 32,
            dnsIpv4 = "8.8.8.8",
            ipv6 = true,
            tunnelIpv6Address = "fc00::1",
            tunnelIpv6Prefix = 128,
            dnsIpv6 = "2001:4860:4860::8888",
            perAppEnabled = OriginVpnAppStorage.perAppEnabled,
            apps = OriginVpnAppStorage.selectedApps.toList(),
            bypassSelectedApps = OriginVpnAppStorage.bypassMode,
            mainApp = ""
        )
    }

    fun getTunProxyConfig(): TunConfig {
        return TunConfig(
            taskStackSize = 81920,
            tunnelMtu = 8500,
            socksPort = 10808,
            socksAddress = "127.0.0.1",
            udpInTcp = false,
            socksUsername = "",
            socksPassword = ""
        )
    }

    fun getXrayConfig(uid: String): XrayConfig {
        // The proxy settings are read from storage on every call, so later changes apply to the
        // next config built.
        val proxyConfig = OriginProxyStorage.proxyConfig
        return XrayConfig(proxyConfig, 10085)
    }

}
