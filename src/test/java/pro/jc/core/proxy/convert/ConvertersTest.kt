/*
 * Runs subscription text through the platform converters under Robolectric, which supplies a
 * working android.util.Base64 on the JVM, and checks each resulting node's protocol, address, port
 * and remark. The helpers build the input (b64), call the suspend convert through runBlocking, and
 * flatten Xray nodes to one string each, so a whole list compares in one assertEquals. The tests
 * expect malformed lines or entries to be skipped while the rest of the batch still parses. They
 * cover Clash input as a full config, a bare list and plain links, and Base64 bodies with or
 * without line wrapping.
 */
package pro.jc.core.proxy.convert

import android.app.Application
import android.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.proxy.convert.impl.xray.XrayProxyNodeConvert
import pro.jc.core.proxy.protocols.JCProxyProtocol
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.JCClashNode
import pro.jc.core.subscribe.model.JCXrayNode

/** The converters the config store re-parses nodes with (JCProxyConvertFactory), on share links and Clash YAML. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConvertersTest {
    /**
     * NO_WRAP gives one unbroken line with no trailing newline, as inside a share link; the last
     * test compares it with the wrapped DEFAULT form.
     */
    private fun b64(s: String) = Base64.encodeToString(s.toByteArray(), Base64.NO_WRAP)

    /**
     * The factory picks the converter by platform, and convert suspends, so each call blocks the
     * test thread until parsing ends.
     */
    private fun convert(platform: JCSubscribePlatform, content: String) =
        runBlocking { JCProxyConvertFactory.get(platform).convert(content) }

    private fun List<JCConfigNode>.xray() = map { (it.platformNode as JCXrayNode).run { "$protocol $address:$port $remark" } }

    @Test
    fun xrayPlatformParsesEachLinkKindVpnParserTakesAndDropsMalformedOnes() {
        // The first six lines are valid and the rest should be dropped: an empty line, a
        // non-numeric port, a vless link with no @, vmess JSON without an address, and a tuic
        // link.
        val lines = listOf(
            "vmess://" + b64("""{"v":"2","ps":"VM","add":"10.0.0.1","port":"443","id":"b831381d-6324-4d53-ad4f-8cda48b30811"}"""),
            "vless://0b1c2d3e-4f50-4a61-8b72-93a4b5c6d7e8@10.0.0.2:8443?encryption=none&type=ws#%E9%A6%99%E6%B8%AF%2001",
            "ss://" + b64("aes-256-gcm:pass") + "@10.0.0.3:8388#SS",
            "shadowsocks://" + b64("aes-256-gcm:pass@10.0.0.4:8389") + "#SS2",
            "trojan://pw@10.0.0.5:443?security=tls#TJ",
            "niuniu://id@10.0.0.6:9000?x=1#NN",
            "",
            "trojan://pw@10.0.0.7:notaport?security=tls#bad",
            "vless://no-at-sign",
            "vmess://" + b64("""{"ps":"no address"}"""),
            "tuic://id@10.0.0.8:1#unknown",
        ).joinToString("\n")
        val nodes = convert(JCSubscribePlatform.Xray, lines)
        // The vless remark is the URL-decoded fragment. Both the ss and the shadowsocks forms map
        // to protocol "ss": one has Base64 user info before the @, the other has the whole body
        // Base64-encoded.
        assertEquals(
            listOf("vmess 10.0.0.1:443 VM", "vless 10.0.0.2:8443 香港 01", "ss 10.0.0.3:8388 SS", "ss 10.0.0.4:8389 SS2",
                "trojan 10.0.0.5:443 TJ", "niuniu 10.0.0.6:9000 NN"),
            nodes.xray(),
        )
        // Index 4 is the trojan link; besides the protocol string, the node's JCProxyProtocol
        // field must be the enum value.
        assertEquals(JCProxyProtocol.TROJAN, nodes[4].protocol)
        // The config store keeps each node's origin and re-parses it to the same node.
        assertEquals(nodes[1], JCProxyConvertFactory.get(JCSubscribePlatform.Xray).convertNode(nodes[1].origin))
    }

    @Test
    fun clashPlatformTakesFullConfigBareListAndPlainLinks() {
        // Of four proxies, the one with port "abc" and the plain string are expected to be
        // dropped, leaving two.
        val full = """
            port: 7890
            proxies:
              - {name: "JP trojan", type: trojan, server: 10.0.1.1, port: 443, password: pw, sni: a.example.com, udp: true, skip-cert-verify: true}
              - {name: "HK vless", type: vless, server: 10.0.1.2, port: 8443, uuid: 0b1c2d3e-4f50-4a61-8b72-93a4b5c6d7e8}
              - {name: "bad port", type: ss, server: 10.0.1.3, port: abc}
              - just a string
        """.trimIndent()
        val nodes = convert(JCSubscribePlatform.Clash, full)
        // skipCertVerify follows skip-cert-verify, so the vless entry without that key reads
        // false.
        assertEquals(listOf("JP trojan trojan 10.0.1.1:443 true", "HK vless vless 10.0.1.2:8443 false"),
            nodes.map { (it.platformNode as JCClashNode).run { "$name $type $server:$port $skipCertVerify" } })
        assertEquals(listOf(JCProxyProtocol.TROJAN, JCProxyProtocol.VLESS), nodes.map { it.protocol })
        assertEquals(JCSubscribePlatform.Clash, nodes[0].platformNode.platform)

        // A YAML list with no proxies key is still read as the proxy list.
        val bare = convert(JCSubscribePlatform.Clash, "- {name: SS, type: ss, server: 10.0.1.4, port: 8388}")
        assertEquals("SS", bare.single().platformNode.name)
        // Input that holds only a comment gives an empty list, not an error.
        assertEquals(emptyList<JCConfigNode>(), convert(JCSubscribePlatform.Clash, "# comments only"))

        // Plain share links fall back to the Xray link converter.
        val plain = convert(JCSubscribePlatform.Clash, "trojan://pw@10.0.1.5:443?security=tls&sni=b.example.com#TJ")
        // The plain link comes back as a JCXrayNode, which is why the xray() helper applies to a
        // Clash result.
        assertEquals(listOf("trojan 10.0.1.5:443 TJ"), plain.xray())
    }

    @Test
    fun xrayLinkConvertReadsUriFieldsFromBase64Subscription() {
        val links = "vless://0b1c2d3e-4f50-4a61-8b72-93a4b5c6d7e8@10.0.2.1:8443?encryption=none&security=reality&sni=a.example.com&type=grpc&allowInsecure=1#HK%2001\n" +
            "trojan://pw@10.0.2.2:443?security=tls&allowInsecure=0#JP"
        // The whole two-line subscription is Base64-encoded as one body, the way subscription
        // servers send it.
        val nodes = runBlocking { XrayProxyNodeConvert().convert(b64(links)) }
        // Servers also send the Base64 body wrapped at 76 characters and ending in a newline.
        val wrapped = Base64.encodeToString(links.toByteArray(), Base64.DEFAULT)
        assertEquals(nodes.xray(), runBlocking { XrayProxyNodeConvert().convert(wrapped) }.xray())
        // The fragment "HK%2001" is URL-decoded to the remark "HK 01".
        assertEquals(listOf("vless 10.0.2.1:8443 HK 01", "trojan 10.0.2.2:443 JP"), nodes.xray())
        val vless = nodes[0].platformNode as JCXrayNode
        // allowInsecure=1 reads as true, and the reality, sni and grpc query values land in their
        // own fields.
        assertEquals(
            listOf("0b1c2d3e-4f50-4a61-8b72-93a4b5c6d7e8", "none", "reality", "a.example.com", "grpc", true),
            listOf(vless.uuid, vless.encryption, vless.security, vless.sni, vless.type, vless.allowInsecure),
        )
        // A trojan password is stored in the uuid field, and allowInsecure=0 reads as false.
        assertEquals("pw" to false, (nodes[1].platformNode as JCXrayNode).run { uuid to allowInsecure })
    }
}
