/*
 * Builds xray JSON configs for speed tests, either one SOCKS inbound routed to one proxy outbound
 * or a batch of inbound/outbound pairs. Both builders assemble a Gson tree from the same private
 * helpers (SOCKS inbound, fixed freedom/blackhole outbounds, tag overwrite) and serialize it with
 * toString. The caller's outbound JSON is parsed, and its tag is overwritten so that routing rules
 * can target it. Only the batch path passes the finished tree to
 * OriginProxyOutboundDnsFix.applyAllOutbounds before serializing.
 */
package pro.jc.core.measure.config

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import pro.jc.core.origin.configuration.OriginProxyOutboundDnsFix

/**
 * 测速用 xray JSON 模板。
 *
 * 设计要点：
 * 1. `loglevel` 由调用方指定，默认 `warning`。
 * 2. `socks-in` inbound：固定 tag + listen=127.0.0.1 + auth=noauth + udp=false。
 * 3. `proxy` outbound：把订阅原始 outbound JSON 解析后强制写回 tag="proxy"，
 *    覆盖原始标签，并用于 routing 的匹配。
 * 4. `direct` / `block`：附加 freedom 与 blackhole 出口。
 * 5. `routing`：只有一条 `socks-in -> proxy` 规则；domainStrategy=AsIs。
 */
object MeasureXrayConfigTemplate {

    /**
     * Used as the proxy outbound's tag and as the rule's outboundTag, so both places always agree.
     */
    private const val PROXY_TAG = "proxy"
    private const val SOCKS_IN_TAG = "socks-in"

    fun build(
        socksPort: Int,
        outboundJson: String,
        logLevel: String = "warning"
    ): String {
        val root = JsonObject()
        root.add(
            "log",
            JsonObject().apply { addProperty("loglevel", logLevel) }
        )
        root.add(
            "inbounds",
            JsonArray().apply {
                // The inbound tag here must equal the inboundTag in the routing rule below, or
                // traffic would not be matched.
                add(buildSocksInbound(socksPort, SOCKS_IN_TAG))
            }
        )
        root.add(
            "outbounds",
            JsonArray().apply {
                add(
                    JsonParser.parseString(outboundJson).asJsonObject.also {
                        // Any tag already in the subscription JSON is replaced, so the rule always
                        // reaches this outbound.
                        forceTag(it, PROXY_TAG)
                    }
                )
                // direct and block come after the proxy, so the proxy stays first in the outbounds
                // list, which xray treats as the default outbound.
                add(buildOutbound("freedom", "direct"))
                add(buildOutbound("blackhole", "block"))
            }
        )
        root.add(
            "routing",
            JsonObject().apply {
                addProperty("domainStrategy", "AsIs")
                add(
                    "rules",
                    JsonArray().apply {
                        add(
                            JsonObject().apply {
                                add(
                                    "inboundTag",
                                    JsonArray().apply { add(SOCKS_IN_TAG) }
                                )
                                addProperty("outboundTag", PROXY_TAG)
                            }
                        )
                    }
                )
            }
        )
        return root.toString()
    }

    /**
     * 生成"多节点合并 xray 配置"：一个配置内同时打开 N 个 socks-in 端口，每个
     * 端口绑到自己的 outbound（tag=`out-<uid>`），通过 routing 把 inbound→outbound 一一对应起来。
     *
     * @param entries 列表不能为空；单节点调用请走 [build]。
     */
    fun buildBatch(
        entries: List<BatchEntry>,
        logLevel: String = "warning"
    ): String {
        // Throws IllegalArgumentException for an empty list before any JSON is built.
        require(entries.isNotEmpty()) { "buildBatch requires non-empty entries" }
        val root = JsonObject()
        root.add(
            "log",
            JsonObject().apply { addProperty("loglevel", logLevel) }
        )
        val inboundsArray = JsonArray()
        val outboundsArray = JsonArray()
        val rulesArray = JsonArray()
        for (entry in entries) {
            // For example, uid "a.b:1" becomes "a_b_1", giving tags "in-a_b_1" and "out-a_b_1".
            val safeUid = sanitizeTag(entry.uid)
            val inTag = "in-$safeUid"
            val outTag = "out-$safeUid"
            inboundsArray.add(buildSocksInbound(entry.socksPort, inTag))
            // Malformed JSON, or JSON that is not an object, throws here and aborts the whole
            // batch, not just this entry.
            outboundsArray.add(forceTag(JsonParser.parseString(entry.outboundJson).asJsonObject, outTag))
            rulesArray.add(
                JsonObject().apply {
                    add("inboundTag", JsonArray().apply { add(inTag) })
                    addProperty("outboundTag", outTag)
                }
            )
        }
        // Appended after the loop, so every node outbound precedes the shared direct/block
        // outbounds.
        outboundsArray.add(buildOutbound("freedom", "direct"))
        outboundsArray.add(buildOutbound("blackhole", "block"))
        root.add("inbounds", inboundsArray)
        root.add("outbounds", outboundsArray)
        root.add(
            "routing",
            JsonObject().apply {
                addProperty("domainStrategy", "AsIs")
                add("rules", rulesArray)
            }
        )
        // 对配置中的全部 outbound 应用 DNS 修正。
        OriginProxyOutboundDnsFix.applyAllOutbounds(root)
        return root.toString()
    }

    data class BatchEntry(
        val uid: String,
        val socksPort: Int,
        val outboundJson: String
    )

    private fun buildSocksInbound(port: Int, tag: String): JsonObject = JsonObject().apply {
        addProperty("tag", tag)
        /**
         * Bound to loopback only, so the test port is reachable from this device alone.
         */
        addProperty("listen", "127.0.0.1")
        addProperty("port", port)
        addProperty("protocol", "socks")
        add(
            "settings",
            JsonObject().apply {
                addProperty("auth", "noauth")
                // UDP is disabled, so the SOCKS inbound handles TCP only.
                addProperty("udp", false)
            }
        )
    }

    private fun buildOutbound(protocol: String, tag: String): JsonObject = JsonObject().apply {
        addProperty("protocol", protocol)
        addProperty("tag", tag)
    }

    private fun forceTag(outbound: JsonObject, tag: String): JsonObject {
        // addProperty replaces an existing "tag" member in place and mutates the caller's object,
        // which is returned for chaining.
        outbound.addProperty("tag", tag)
        return outbound
    }

    private fun sanitizeTag(raw: String): String {
        // 空串返回 "node"；字母数字、连字符与下划线以外的字符替换为下划线。
        if (raw.isEmpty()) return "node"
        val sb = StringBuilder(raw.length)
        for (c in raw) {
            // isLetterOrDigit accepts Unicode letters and digits, so non-ASCII letters are kept as
            // they are.
            if (c.isLetterOrDigit() || c == '-' || c == '_') sb.append(c) else sb.append('_')
        }
        return sb.toString()
    }
}
