/*
 * Turns share URLs into JCConfigNode values by passing each one to VPNParser.parse, reading the
 * returned field map and wrapping a JCXrayNode. parseLines drops blank lines and every line that
 * parseLine rejects. parseLine returns null when the map is null, the address is blank, the port
 * is not positive, or anything throws. The uid is the MD5 hex of the full share URL, so identical
 * URLs get identical uids.
 */
package pro.jc.core.ng

import com.wellanex.xvpn.vpn.VPNParser
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.JCXrayNode

/**
 * 将分享链接交给 `VPNParser` 解析，并转换为 [JCConfigNode]。
 */
internal object NgVpnNodeParser {

    fun parseLines(lines: List<String>): List<JCConfigNode> {
        return lines.mapNotNull { line ->
            val trimmed = line.trim()
            if (trimmed.isEmpty()) null else parseLine(trimmed)
        }
    }

    fun parseLine(shareUrl: String): JCConfigNode? {
        return try {
            val fields = VPNParser.parse(shareUrl) ?: return null
            val address = fields["address"]?.toString().orEmpty()
            // The port may arrive as a Number or as text; a missing key or unparsable text gives
            // 0, which the check below rejects, e.g. "443" gives 443 but "abc" gives 0.
            val port = when (val p = fields["port"]) {
                is Number -> p.toInt()
                else -> p?.toString()?.toIntOrNull() ?: 0
            }
            if (address.isBlank() || port <= 0) return null
            // The remark is URL-decoded, e.g. "a%20b" becomes "a b", and "+" also becomes a space.
            val remark = URLDecoder.decode(fields["remark"]?.toString().orEmpty(), StandardCharsets.UTF_8.name())
            val protocol = (fields["xx"]?.toString() ?: shareUrl.substringBefore("://")).lowercase(Locale.ROOT)
            val node = JCXrayNode(
                protocol = protocol,
                uuid = fields["uuid"]?.toString().orEmpty(),
                address = address,
                port = port,
                encryption = fields["encryption"]?.toString(),
                security = fields["security"]?.toString(),
                sni = fields["sni"]?.toString(),
                host = fields["host"]?.toString(),
                path = fields["path"]?.toString(),
                type = fields["type"]?.toString(),
                mode = fields["mode"]?.toString(),
                allowInsecure = when {
                    // A Boolean true, "1", or "true" in any letter case enables the flag; every
                    // other value, including a missing key, leaves it false.
                    fields["allowInsecure"] == true -> true
                    fields["allowInsecure"]?.toString() == "1" -> true
                    fields["allowInsecure"]?.toString()?.equals("true", true) == true -> true
                    else -> false
                },
                remark = remark.ifBlank { null },
                platform = JCSubscribePlatform.Xray,
            )
            JCConfigNode(
                uid = md5Hex(shareUrl),
                platform = JCSubscribePlatform.Xray,
                origin = shareUrl,
                protocol = node.proxyProtocol,
                platformNode = node,
            )
        } catch (_: Throwable) {
            // Any throwable, such as a malformed percent escape in the remark, makes the line
            // count as unparsable.
            null
        }
    }

    private fun md5Hex(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray(StandardCharsets.UTF_8))
        // Each byte is written as two lowercase hex digits, giving a 32-character string.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
