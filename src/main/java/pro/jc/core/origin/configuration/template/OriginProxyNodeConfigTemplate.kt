package pro.jc.core.origin.configuration.template

import pro.jc.core.proxy.template.IJCProxyTemplate

/**
 * Xray config of the origin core without the node: a no-auth SOCKS inbound on 127.0.0.1:10808
 * (the port hev-socks5-tunnel forwards to), direct/block outbounds, and routing that sends the
 * SOCKS inbound to the node's outbound, which the caller appends with the tag "proxy".
 */
object OriginProxyNodeConfigTemplate : IJCProxyTemplate<OriginProxyConfig> {

    private const val SOCKS_TAG = "socks"

    override fun get(build: OriginProxyConfig.() -> OriginProxyConfig): OriginProxyConfig {
        return OriginProxyConfig(
            log = Log(logLevel = "warning"),
            inbounds = listOf(
                Inbound(
                    listen = "127.0.0.1",
                    port = 10808,
                    protocol = "socks",
                    settings = Settings(auth = "noauth", udp = true),
                    sniffing = Sniffing(destOverride = listOf("http", "tls"), enabled = true),
                    tag = SOCKS_TAG
                )
            ),
            outbounds = listOf(
                Outbound(protocol = "freedom", tag = "direct"),
                Outbound(protocol = "blackhole", settings = SettingsX(response = Response("http")), tag = "block")
            ),
            routing = Routing(
                domainStrategy = "AsIs",
                rules = listOf(Rule(type = "field", inboundTag = listOf(SOCKS_TAG), outboundTag = "proxy"))
            )
        ).build()
    }
}
