/*
 * Resolves proxy server host names in a Gson JSON config on the client and writes a chosen IP back
 * into each outbound's address. All resolved IPs are recorded under dns.hosts, and
 * sockopt.domainStrategy is set if it is absent. apply handles only the outbound tagged "proxy",
 * and applyAllOutbounds handles every tagged outbound not in the skip set. Both share
 * applyToOutbound: extract address, test for an IP literal, resolve, pin, then write hosts.
 * pinOutboundJsonString repeats that flow for a single serialized outbound without touching dns.
 * Every path mutates the given JsonObject in place and blocks while resolving.
 */
package pro.jc.core.origin.configuration

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.net.Inet4Address
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import pro.jc.core.log.JCLog

/**
 * 将代理节点域名在客户端解析为 IP，写入 outbound 的 vnext/servers address 以及 dns.hosts。
 *
 * 同时为 outbound 补齐 streamSettings.sockopt.domainStrategy = UseIP（已有值时不覆盖）。
 *
 * IP 字面量配置不改动（除补齐 UseIP）。
 */
object OriginProxyOutboundDnsFix {
    private const val TAG = "OriginProxyOutboundDnsFix"
    private const val PROXY_TAG = "proxy"
    private val IPV4 = Regex("""^\d{1,3}(\.\d{1,3}){3}$""")
    /**
     * applyAllOutbounds skips outbounds with these tags, and also skips outbounds with no tag or
     * an empty tag.
     */
    private val SKIP_OUTBOUND_TAGS = setOf("direct", "block", "freedom", "blackhole")

    fun apply(root: JsonObject) {
        val outbounds = root.getAsJsonArray("outbounds") ?: return
        // Non-object array elements are ignored, and only the first object tagged "proxy" is
        // processed.
        val proxyOutbound = outbounds
            .mapNotNull { element -> element.takeIf { it.isJsonObject }?.asJsonObject }
            .firstOrNull { it.get("tag")?.asString == PROXY_TAG }
            ?: return
        applyToOutbound(root, proxyOutbound, PROXY_TAG)
    }

    /**
     * 对仅含单个 outbound 的 JSON 做 DNS 预解析：
     * 域名预解析为 IP，IP 字面量补 sockopt UseIP，返回序列化后的 JSON；无法处理时原样返回。
     */
    fun pinOutboundJsonString(outboundJson: String): String {
        if (outboundJson.isBlank()) return outboundJson
        // Unparsable text or a non-object root returns the input unchanged.
        val root = runCatching { com.google.gson.JsonParser.parseString(outboundJson).asJsonObject }
            .getOrNull() ?: return outboundJson
        val address = extractServerAddress(root) ?: return outboundJson
        if (isIpLiteral(address)) {
            ensureUseIpSockopt(root)
            return root.toString()
        }
        val ips = resolveDomain(address)
        // When resolution fails, the original string is returned without the UseIP sockopt.
        if (ips.isEmpty()) return outboundJson
        pinAddress(root, ips.first())
        ensureUseIpSockopt(root)
        return root.toString()
    }

    /**
     * 处理配置中的全部代理 outbound：
     * - dns 未配置 servers 时补公共 DNS 服务器；
     * - 非 direct/block/freedom/blackhole 的所有代理 outbound：域名→IP 预解析 + dns.hosts + sockopt UseIP；
     * - IP 字面量节点仅补 sockopt，不污染 dns.hosts。
     * 返回写入 dns.hosts 的 outbound 数量。
     */
    fun applyAllOutbounds(root: JsonObject): Int {
        // Runs before any outbound is checked, so servers are added even when no outbound
        // qualifies.
        ensurePublicDnsServers(root)
        var hostsCount = 0
        root.getAsJsonArray("outbounds")
            ?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }
            ?.filter { outbound ->
                val tag = outbound.get("tag")?.asString.orEmpty()
                tag.isNotEmpty() && tag !in SKIP_OUTBOUND_TAGS
            }
            ?.forEach { outbound ->
                val tag = outbound.get("tag")?.asString ?: "outbound"
                // The count includes only outbounds whose host resolved and was written to
                // dns.hosts.
                if (applyToOutbound(root, outbound, tag)) hostsCount++
            }
        return hostsCount
    }

    private fun applyToOutbound(root: JsonObject, outbound: JsonObject, logTag: String): Boolean {
        val server = extractServerAddress(outbound) ?: return false
        if (isIpLiteral(server)) {
            ensureUseIpSockopt(outbound)
            return false
        }
        // This runs before resolving, so a host that fails to resolve still ends up with UseIP.
        ensureUseIpSockopt(outbound)
        val resolved = resolveDomain(server)
        if (resolved.isEmpty()) {
            JCLog.w(TAG, "skip dns pin [$logTag]: failed to resolve $server")
            return false
        }
        val primary = resolved.first()
        pinAddress(outbound, primary)
        val dnsObj = root.getAsJsonObject("dns") ?: JsonObject().also { root.add("dns", it) }
        val hostsObj = dnsObj.getAsJsonObject("hosts") ?: JsonObject().also { dnsObj.add("hosts", it) }
        if (resolved.size == 1) {
            hostsObj.addProperty(server, primary)
        } else {
            hostsObj.add(server, JsonArray().apply { resolved.forEach { add(it) } })
        }
        JCLog.d(TAG, "pinned [$logTag] $server -> $primary (all=$resolved)")
        return true
    }

    private fun ensurePublicDnsServers(root: JsonObject) {
        val dnsObj = root.getAsJsonObject("dns") ?: JsonObject().also { root.add("dns", it) }
        // Any existing servers entry, even an empty array, is left as is.
        if (dnsObj.has("servers")) return
        dnsObj.add(
            "servers",
            JsonArray().apply {
                listOf("1.1.1.1", "1.0.0.1", "8.8.8.8", "8.8.4.4").forEach { add(it) }
            }
        )
    }

    private fun extractServerAddress(outbound: JsonObject): String? {
        val settings = outbound.getAsJsonObject("settings") ?: return null
        // vnext is checked before servers, and only the first entry of each is read.
        settings.getAsJsonArray("vnext")
            ?.firstOrNull()?.asJsonObject?.get("address")?.asString
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }
        settings.getAsJsonArray("servers")
            ?.firstOrNull()?.asJsonObject?.get("address")?.asString
            ?.takeIf { it.isNotBlank() }
            ?.let { return it }
        return null
    }

    /**
     * Any colon is taken as an IPv6 literal.
     */
    private fun isIpLiteral(value: String): Boolean = value.contains(':') || IPV4.matches(value)

    /**
     * runBlocking holds the calling thread until the lookup ends, and any lookup exception turns
     * into an empty list.
     */
    private fun resolveDomain(domain: String): List<String> = runBlocking(Dispatchers.IO) {
        runCatching {
            InetAddress.getAllByName(domain)
                .distinctBy { it.hostAddress }
                .sortedWith(compareBy({ it !is Inet4Address }, { it.hostAddress.orEmpty() }))
                .mapNotNull { it.hostAddress?.takeIf { host -> host.isNotBlank() } }
        }.getOrElse { e ->
            JCLog.w(TAG, "resolve $domain failed", e)
            emptyList()
        }
    }

    private fun pinAddress(outbound: JsonObject, ip: String) {
        val settings = outbound.getAsJsonObject("settings") ?: return
        // When both arrays exist, the first entry of each gets the same IP.
        settings.getAsJsonArray("vnext")?.firstOrNull()?.asJsonObject?.addProperty("address", ip)
        settings.getAsJsonArray("servers")?.firstOrNull()?.asJsonObject?.addProperty("address", ip)
    }

    private fun ensureUseIpSockopt(outbound: JsonObject) {
        val streamSettings = outbound.getAsJsonObject("streamSettings")
            ?: JsonObject().also { outbound.add("streamSettings", it) }
        val sockopt = streamSettings.getAsJsonObject("sockopt")
            ?: JsonObject().also { streamSettings.add("sockopt", it) }
        // An existing strategy is never overwritten.
        if (!sockopt.has("domainStrategy")) {
            sockopt.addProperty("domainStrategy", "UseIP")
        }
    }
}
