/*
 * Checks that XrayParse turns share links and Clash YAML into Xray outbound JSON by reading single
 * fields of each produced outbound through small path helpers, not by comparing whole documents.
 * Each test builds its inputs inline and passes them to the shared parser. It then compares a
 * one-line summary and the scheme-specific fields that the summary leaves out. The third test
 * covers refusals: inputs that must fail, and a subscription that keeps only its good lines.
 * android.util.Base64, used by b64, needs the Android runtime that Robolectric provides.
 */
package com.gardatix.parse

import android.app.Application
import android.util.Base64
import com.gardatix.parse.source.SourceType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** XrayParse, the origin core's node parser: share links and Clash YAML to Xray outbound JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XrayParseTest {
    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
     * parser.
     */
    private val parse = XrayParse()
    /**
     * NO_WRAP keeps the encoding on one line, so a long payload such as the vmess JSON puts no
     * line break inside the link.
     */
    private fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)

    /**
     * Walks nested objects key by key, so obj("streamSettings", "wsSettings") is
     * this["streamSettings"]["wsSettings"]. A missing key or a non-object value throws and fails
     * the test at that point. With no keys it returns the receiver.
     */
    private fun JsonObject.obj(vararg path: String) = path.fold(this) { o, k -> o[k]!!.jsonObject }
    /**
     * All keys but the last select the object and the last selects a primitive, whose content is
     * its text. A number 443 therefore reads as "443". At least one key is required, because
     * path.last() throws on an empty path.
     */
    private fun JsonObject.str(vararg path: String) = obj(*path.dropLast(1).toTypedArray())[path.last()]!!.jsonPrimitive.content

    /** "protocol address:port network/security" of an outbound. */
    private fun JsonObject.summary(): String {
        val settings = obj("settings")
        // A server is the first entry of settings.vnext or settings.servers. When neither key
        // exists, settings itself must carry address and port.
        val server = (settings["vnext"] ?: settings["servers"])?.jsonArray?.get(0)?.jsonObject ?: settings
        // For the vless link below this gives "vless v.example.com:443 grpc/reality".
        return "${str("protocol")} ${server.str("address")}:${server.str("port")} " +
            "${str("streamSettings", "network")}/${str("streamSettings", "security")}"
    }

    /**
     * getOrThrow rethrows the parser's failure, so a refused input fails the test with that error.
     * type is passed through and is null by default.
     */
    private fun outbound(raw: String, type: SourceType? = null) = parse.parseToOutbound(raw, type).getOrThrow()

    @Test
    fun eachShareLinkSchemeBecomesItsOutbound() {
        val vless = outbound("vless://0b1c2d3e-4f50-4a61-8b72-93a4b5c6d7e8@v.example.com:443?encryption=none&security=reality" +
            "&sni=www.apple.com&pbk=PUBKEY&sid=ab12&fp=chrome&type=grpc&serviceName=gs&flow=xtls-rprx-vision#VL")
        assertEquals("vless v.example.com:443 grpc/reality", vless.summary())
        assertEquals("PUBKEY www.apple.com", vless.obj("streamSettings", "realitySettings").run { "${str("publicKey")} ${str("serverName")}" })
        assertEquals("gs", vless.str("streamSettings", "grpcSettings", "serviceName"))
        // The tag is "proxy", not the link's fragment name VL.
        assertEquals("proxy", vless.str("tag"))

        // The vmess body is base64 of a JSON object. Its net, tls, host and path values map to the
        // network, the security, the ws Host header and the ws path.
        val vmess = outbound("vmess://" + b64("""{"v":"2","ps":"VM","add":"10.0.0.1","port":"443","id":"b831381d-6324-4d53-ad4f-8cda48b30811",""" +
            """"aid":"0","scy":"auto","net":"ws","host":"h.example.com","path":"/ws","tls":"tls","sni":"s.example.com"}"""))
        assertEquals("vmess 10.0.0.1:443 ws/tls", vmess.summary())
        assertEquals("/ws h.example.com", vmess.obj("streamSettings", "wsSettings").run { "${str("path")} ${str("headers", "Host")}" })

        // The userinfo is percent-decoded, so pa%40ss becomes pa@ss. allowInsecure=1 becomes true.
        // With no type query, the network is tcp.
        val trojan = outbound("trojan://pa%40ss@t.example.com:8443?security=tls&sni=t.example.com&allowInsecure=1#TJ")
        assertEquals("trojan t.example.com:8443 tcp/tls", trojan.summary())
        assertEquals("pa@ss", trojan.obj("settings")["servers"]!!.jsonArray[0].jsonObject.str("password"))
        assertEquals("true", trojan.str("streamSettings", "tlsSettings", "allowInsecure"))

        // The first ss form has base64 of method:password before @host:port. The second form
        // encodes method:password@host:port as a whole. Both give tcp with no security.
        assertEquals("shadowsocks 10.0.0.3:8388 tcp/none", outbound("ss://" + b64("aes-256-gcm:pass") + "@10.0.0.3:8388#SS").summary())
        assertEquals("shadowsocks 10.0.0.4:8389 tcp/none", outbound("ss://" + b64("chacha20-ietf-poly1305:pw@10.0.0.4:8389") + "#Old").summary())
        val socks = outbound("socks://" + b64("u:p") + "@10.0.0.5:1080#SK")
        assertEquals("socks 10.0.0.5:1080 tcp/none", socks.summary())
        assertEquals("u:p", socks.obj("settings")["servers"]!!.jsonArray[0].jsonObject["users"]!!.jsonArray[0].jsonObject.run { "${str("user")}:${str("pass")}" })
        // The https scheme maps to the http protocol with tls.
        assertEquals("http 10.0.0.6:8443 tcp/tls", outbound("https://u:p@10.0.0.6:8443#HT").summary())

        // The host part lists a port and a range. The address keeps 443, while the whole list
        // "443,5000-6000" goes to udpHop ports. The obfs password lands in the first finalmask udp
        // entry.
        val hy2 = outbound("hy2://auth@hy.example.com:443,5000-6000/?sni=s.example.com&obfs=salamander&obfs-password=ob&upmbps=100#HY")
        assertEquals("hysteria hy.example.com:443 hysteria/tls", hy2.summary())
        assertEquals("auth", hy2.str("streamSettings", "hysteriaSettings", "auth"))
        assertEquals("443,5000-6000", hy2.str("streamSettings", "finalmask", "quicParams", "udpHop", "ports"))
        assertEquals("ob", hy2.obj("streamSettings", "finalmask")["udp"]!!.jsonArray[0].jsonObject.str("settings", "password"))
    }

    @Test
    fun clashYamlProxiesBecomeOutbounds() {
        // Flow-style and block-style entries are mixed. The top-level port key is not a proxy.
        val yaml = """
            port: 7890
            proxies:
              - {name: A, type: vmess, server: 10.0.1.1, port: 443, uuid: b831381d-6324-4d53-ad4f-8cda48b30811, alterId: 0, cipher: auto, network: ws, ws-opts: {path: /p, headers: {Host: h.example.com}}, tls: true, servername: s.example.com}
              - name: B
                type: trojan
                server: 10.0.1.2
                port: 443
                password: pw
                sni: t.example.com
              - {name: D, type: vmess, server: 10.0.1.4, port: 80, uuid: b831381d-6324-4d53-ad4f-8cda48b30811, alterId: 0, cipher: auto, network: http, http-opts: {path: [/v]}}
        """.trimIndent()
        // A text holding a proxies list is classified as CLASH.
        val content = parse.fromText(yaml)
        assertEquals(SourceType.CLASH, content.type)
        // Each parsed node is converted in turn, and the list keeps YAML order.
        val nodes = parse.parseNodes(content).getOrThrow().map { parse.toOutbound(it) }
        // D has no tls key, so it gets no security. Its network http becomes tcp.
        assertEquals(listOf("vmess 10.0.1.1:443 ws/tls", "trojan 10.0.1.2:443 tcp/tls", "vmess 10.0.1.4:80 tcp/none"), nodes.map { it.summary() })
        // Clash's network http is tcp with an HTTP header.
        assertEquals("/v", nodes[2].obj("streamSettings", "tcpSettings", "header", "request")["path"]!!.jsonArray[0].jsonPrimitive.content)
        // vmess servername and trojan sni both land in tlsSettings.serverName.
        assertEquals("s.example.com", nodes[0].str("streamSettings", "tlsSettings", "serverName"))
        assertEquals("t.example.com", nodes[1].str("streamSettings", "tlsSettings", "serverName"))
        // One entry in the form the origin core wraps a stored Clash node in
        val ss = outbound("proxies:\n  - {\"name\":\"C\",\"type\":\"ss\",\"server\":\"10.0.1.3\",\"port\":8388,\"cipher\":\"aes-128-gcm\",\"password\":\"pw\"}", SourceType.CLASH)
        assertEquals("shadowsocks 10.0.1.3:8388 tcp/none", ss.summary())
    }

    @Test
    fun unknownSchemesBrokenLinksAndUnsupportedClashNodesAreRefused() {
        // Each input must fail: an unknown scheme, no scheme, no host, undecodable base64, a
        // non-numeric port, a non-base64 ss body, an ss plugin, and empty hysteria2 auth.
        val refused = listOf(
            "tuic://x@1.2.3.4:1#T", "no-scheme", "vless://id-without-host", "vmess://%%%",
            "trojan://pw@host:notaport#x", "ss://bad", "ss://" + b64("aes-128-gcm:pw") + "@1.2.3.4:8388/?plugin=obfs-local#P",
            "hysteria2://@h.example.com:443",
        ).filter { parse.parseToOutboundJson(it).isSuccess }
        // Comparing against an empty list names every wrongly accepted input in the failure
        // message.
        assertEquals(emptyList<String>(), refused)
        // The refused Clash entries are an unsupported snell type, a hysteria type, an entry with
        // no type, and YAML with no proxies key. Each input is also the assertion message.
        listOf("proxies:\n  - {name: S, type: snell, server: a, port: 1}", "proxies:\n  - {name: H, type: hysteria, server: a, port: 1}",
            "proxies:\n  - {name: N, server: a, port: 1}", "foo: bar")
            .forEach { assertTrue(it, parse.parseToOutboundJson(it, SourceType.CLASH).isFailure) }
        // A subscription keeps the links that parse and fails only when none does
        val lines = parse.parseNodes(parse.fromText("tuic://x@1.2.3.4:1\ntrojan://pw@10.0.0.1:443#ok\nvless://broken"))
        // Only the trojan line parses. The tuic and broken vless lines are dropped without failing
        // the whole text.
        assertEquals(1, lines.getOrThrow().size)
        // With no line left that parses, parseNodes returns a failure.
        assertTrue(parse.parseNodes(parse.fromText("tuic://x@1.2.3.4:1\nvless://broken")).isFailure)
    }
}
