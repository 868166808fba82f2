package pro.jc.core.ng

import com.wellanex.xvpn.vpn.VPNParser
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.IJCPlatformNode
import pro.jc.core.subscribe.model.JCXrayNode

/**
 * 将分享链接交给 `VPNParser` 解析，并转换为 [JCConfigNode]。
 */
internal object NgVpnNodeParser {

    fun parseLines(lines: List<String>): List<JCConfigNode> {
        return lines.mapNotNull { line ->
            val t = line.trim()
            if (t.isEmpty()) null else parseLine(t)
        }
    }

    fun parseLine(shareUrl: String): JCConfigNode? {
        return try {
            val m = VPNParser.parse(shareUrl) ?: return null
            val address = m["address"]?.toString().orEmpty()
            val port = when (val p = m["port"]) {
                is Number -> p.toInt()
                else -> p?.toString()?.toIntOrNull() ?: 0
            }
            // Rejects a blank address, or a port that is absent, non-numeric, zero or negative.
            if (address.isBlank() || port <= 0) return null
            // URL decoding turns "+" into a space; a blank result is stored as null.
            val remark = URLDecoder.decode(m["remark"]?.toString().orEmpty(), StandardCharsets.UTF_8.name())
            val protocol = (m["xx"]?.toString() ?: shareUrl.substringBefore("://")).lowercase(Locale.ROOT)
            val node = JCXrayNode(
                protocol = protocol,
                uuid = m["uuid"]?.toString().orEmpty(),
                address = address,
                port = port,
                encryption = m["encryption"]?.toString(),
                security = m["security"]?.toString(),
                sni = m["sni"]?.toString(),
                host = m["host"]?.toString(),
                path = m["path"]?.toString(),
                type = m["type"]?.toString(),
                mode = m["mode"]?.toString(),
                allowInsecure = when {
                    // Accepts boolean true, "1", or "true" in any case; anything else, including
                    // absence, is false.
                    m["allowInsecure"] == true -> true
                    m["allowInsecure"]?.toString() == "1" -> true
                    m["allowInsecure"]?.toString()?.equals("true", true) == true -> true
                    else -> false
                },
                remark = remark.ifBlank { null },
                platform = JCSubscribePlatform.Xray,
            )
            // The id is the MD5 of the exact share URL, so the same link always maps to the same
            // id.
            JCConfigNode(
                uid = md5Hex(shareUrl),
                platform = JCSubscribePlatform.Xray,
                origin = shareUrl,
                protocol = node.proxyProtocol,
                platformNode = node as IJCPlatformNode,
            )
        } catch (_: Throwable) {
            // Any exception from the parser, decoding or node construction yields null, so one bad
            // link never aborts parseLines.
            null
        }
    }

    private fun md5Hex(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val dig = md.digest(input.toByteArray(StandardCharsets.UTF_8))
        return dig.joinToString("") { "%02x".format(it) }
    }
}
