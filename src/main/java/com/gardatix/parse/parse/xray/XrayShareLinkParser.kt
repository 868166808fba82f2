package com.gardatix.parse.parse.xray

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser
import com.gardatix.parse.util.Base64Util
import com.gardatix.parse.util.UrlCodec

/**
 * 单条分享链接解析入口：按 scheme 分发。
 * - vmess / vless / trojan：交给对应解析器
 * - ss（SIP002 与旧式整段 base64）、socks / socks5、http / https、hysteria2 / hy2：在此解析
 */
class XrayShareLinkParser : NodeParser<String> {
    private val vmess = XrayVmessParser()
    private val vless = XrayVlessParser()
    private val trojan = XrayTrojanParser()

    override fun parse(input: String): Result<ProxyNode> {
        val link = input.trim()
        return when (val scheme = link.substringBefore("://", "").lowercase()) {
            "vmess" -> vmess.parse(link)
            "vless" -> vless.parse(link)
            "trojan" -> trojan.parse(link)
            "ss" -> runCatching { parseShadowsocks(link) }
            "socks", "socks5" -> runCatching { parseSocks(link) }
            "http", "https" -> runCatching { parseHttp(link, scheme == "https") }
            "hysteria2", "hy2" -> runCatching { parseHysteria2(link) }
            "" -> Result.failure(IllegalArgumentException("Missing scheme separator: $link"))
            else -> Result.failure(IllegalArgumentException("不支持的链接类型: $scheme"))
        }
    }

    /** `ss://base64(method:password)@host:port/?plugin=..#remark`, SIP022 明文 userinfo, 或 `ss://base64(method:password@host:port)#remark`. */
    private fun parseShadowsocks(link: String): ProxyNode.Shadowsocks {
        val afterScheme = link.substringAfter("://")
        val authority = afterScheme.substringBefore('#').substringBefore('?').trimEnd('/')
        val userPass: String
        val c: XrayUriComponents
        if (authority.contains('@')) {
            c = XrayUriComponents.parse(link).getOrThrow()
            val raw = c.userInfo
            // Base64 has no ':', so a colon (plain or %3A) marks the plain SIP022 form.
            userPass = if (raw.contains(':') || raw.contains("%3A", ignoreCase = true)) {
                UrlCodec.percentDecode(raw)
            } else {
                Base64Util.decodeToString(raw.replace("%3D", "=", ignoreCase = true))
            }
        } else {
            val decoded = Base64Util.decodeToString(authority)
            require(decoded.contains('@')) { "ss invalid legacy payload" }
            userPass = decoded.substringBeforeLast('@')
            // The host part is re-parsed alone, keeping the link's query and fragment.
            c = XrayUriComponents.parse("ss://" + decoded.substringAfterLast('@') + afterScheme.substring(authority.length))
                .getOrThrow()
        }
        require(userPass.contains(':')) { "ss missing method:password" }
        val plugin = c.query["plugin"]
        // Same rule as the Clash parser: a node that needs a plugin cannot work without it.
        if (!plugin.isNullOrBlank()) error("Xray 不支持 Shadowsocks plugin: '$plugin'")
        return ProxyNode.Shadowsocks(
            method = userPass.substringBefore(':'),
            password = userPass.substringAfter(':'),
            address = c.host,
            port = c.port,
            remark = c.remark,
        )
    }

    /** `socks://base64(user:pass)@host:port#remark` 或 `socks5://user:pass@host:port`. */
    private fun parseSocks(link: String): ProxyNode.Socks {
        val c = XrayUriComponents.parse(link).getOrThrow()
        val (user, pass) = splitCredentials(c.userInfo)
        return ProxyNode.Socks(username = user, password = pass, address = c.host, port = c.port, remark = c.remark)
    }

    /** `http(s)://user:pass@host:port#remark`（userinfo 也可为 base64）；https 开启 TLS. */
    private fun parseHttp(link: String, tls: Boolean): ProxyNode.Http {
        val c = XrayUriComponents.parse(link).getOrThrow()
        val (user, pass) = splitCredentials(c.userInfo)
        return ProxyNode.Http(username = user, password = pass, tls = tls, address = c.host, port = c.port, remark = c.remark)
    }

    /**
     * Plain `user:pass`, base64 `user:pass`, or a bare user. Empty user info gives no credentials.
     */
    private fun splitCredentials(raw: String): Pair<String?, String?> {
        if (raw.isEmpty()) return null to null
        val plain = if (raw.contains(':')) {
            UrlCodec.percentDecode(raw)
        } else {
            Base64Util.tryDecodeToString(raw)?.takeIf { it.contains(':') } ?: UrlCodec.percentDecode(raw)
        }
        if (!plain.contains(':')) return plain to null
        return plain.substringBefore(':').ifEmpty { null } to plain.substringAfter(':').ifEmpty { null }
    }

    /**
     * `hysteria2://auth@host[:port|:443,5000-6000]/?sni=..&insecure=1&obfs=salamander&obfs-password=..&pinSHA256=..#remark`.
     * A missing port means 443; a multi-port spec becomes the port-hopping range, its first port
     * the dial port.
     */
    private fun parseHysteria2(link: String): ProxyNode.Hysteria2 {
        val afterScheme = link.substringAfter("://")
        val remark = afterScheme.substringAfter('#', "").takeIf { it.isNotBlank() }?.let { UrlCodec.percentDecode(it) }
        val body = afterScheme.substringBefore('#')
        val query = UrlCodec.parseQuery(body.substringAfter('?', ""))
        val beforeQuery = body.substringBefore('?')
        val password = UrlCodec.percentDecode(beforeQuery.substringBeforeLast('@', ""))
        require(password.isNotEmpty()) { "hysteria2 missing auth" }
        val hostPort = beforeQuery.substringAfterLast('@').substringBefore('/')
        val (host, portSpec) = if (hostPort.startsWith('[')) {
            hostPort.substring(1, hostPort.indexOf(']')) to hostPort.substringAfter("]").removePrefix(":")
        } else {
            hostPort.substringBeforeLast(':') to hostPort.substringAfterLast(':', "")
        }
        require(host.isNotEmpty()) { "hysteria2 missing host" }
        val port = if (portSpec.isEmpty()) 443 else portSpec.split(',', '-').first().toIntOrNull() ?: error("Invalid port: $portSpec")
        val hopping = portSpec.takeIf { it.contains(',') || it.contains('-') } ?: query["mport"]?.takeIf { it.isNotBlank() }
        val insecure = query["insecure"] ?: query["allowInsecure"]
        return ProxyNode.Hysteria2(
            password = password,
            serverName = query["sni"]?.takeIf { it.isNotBlank() } ?: host,
            allowInsecure = insecure == "1" || insecure.equals("true", ignoreCase = true),
            alpn = query["alpn"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.ifEmpty { null } ?: listOf("h3"),
            fingerprint = query["fp"]?.takeIf { it.isNotBlank() },
            pinnedPeerCertSha256 = query["pinSHA256"]?.takeIf { it.isNotBlank() },
            up = query["upmbps"]?.takeIf { it.isNotBlank() } ?: "0",
            down = query["downmbps"]?.takeIf { it.isNotBlank() } ?: "0",
            portHopping = hopping,
            obfsType = query["obfs"]?.takeIf { it.isNotBlank() },
            obfsPassword = query["obfs-password"]?.takeIf { it.isNotBlank() },
            address = host,
            port = port,
            remark = remark,
        )
    }
}
