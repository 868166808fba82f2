/*
 * Builds a Hysteria2 node from one Clash proxy map, requiring server, port and password and
 * filling the other fields from alternative key spellings or defaults. Each optional field tries
 * its keys in order and takes the first non-empty one.
 */
package com.gardatix.parse.parse.clash

import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.parse.NodeParser

class ClashHysteria2Parser : NodeParser<Map<String, Any?>> {
    override fun parse(input: Map<String, Any?>): Result<ProxyNode> = runCatching {
        val server = ClashMapAccess.string(input, "server") ?: error("hysteria2 缺少 server")
        val port = ClashMapAccess.int(input, "port") ?: error("hysteria2 缺少 port")
        val password = ClashMapAccess.string(input, "password") ?: error("hysteria2 缺少 password")
        // The TLS server name falls back from sni to servername and then to the server address
        // itself.
        val serverName = ClashMapAccess.string(input, "sni")
            ?: ClashMapAccess.string(input, "servername")
            ?: server
        ProxyNode.Hysteria2(
            password = password,
            serverName = serverName,
            allowInsecure = ClashMapAccess.bool(input, "skip-cert-verify") ?: false,
            alpn = ClashMapAccess.stringList(input, "alpn").ifEmpty { listOf("h3") },
            fingerprint = ClashMapAccess.string(input, "fingerprint")
                ?: ClashMapAccess.string(input, "client-fingerprint"),
            pinnedPeerCertSha256 = ClashMapAccess.string(input, "pinSHA256")
                ?: ClashMapAccess.string(input, "pinnedPeerCertSha256"),
            up = ClashMapAccess.string(input, "up")
                ?: ClashMapAccess.string(input, "upload-bandwidth")
                ?: "0",
            down = ClashMapAccess.string(input, "down")
                ?: ClashMapAccess.string(input, "download-bandwidth")
                ?: "0",
            portHopping = ClashMapAccess.string(input, "mport")
                ?: ClashMapAccess.string(input, "ports")
                ?: ClashMapAccess.string(input, "port-hopping"),
            portHoppingInterval = parseHopInterval(
                ClashMapAccess.string(input, "mportHopInt")
                    ?: ClashMapAccess.string(input, "hop-interval"),
            ),
            obfsType = ClashMapAccess.string(input, "obfs"),
            obfsPassword = ClashMapAccess.string(input, "obfs-password"),
            address = server,
            port = port,
            remark = ClashMapAccess.string(input, "name"),
        )
    }

    /**
     * Keeps the hop interval at 5 or more: empty, unparsable, or single values below 5 become
     * "30", so "3" gives "30" while "10" is kept. A range has its lower end raised to 5 and its
     * upper end raised to at least the lower, so "2-4" becomes "5-5" and "8-20" stays "8-20".
     */
    private fun parseHopInterval(value: String?): String {
        val raw = value?.trim().orEmpty()
        if (raw.isEmpty()) return "30"
        val single = raw.toIntOrNull()
        if (single != null) return if (single >= 5) raw else "30"
        if (raw.contains('-')) {
            val min = raw.substringBefore('-').trim().toIntOrNull()
            val max = raw.substringAfter('-').trim().toIntOrNull()
            if (min != null && max != null) {
                val safeMin = maxOf(5, min)
                val safeMax = maxOf(safeMin, max)
                return "$safeMin-$safeMax"
            }
        }
        return "30"
    }
}
