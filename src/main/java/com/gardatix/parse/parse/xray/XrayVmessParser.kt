/*
 * Turns a vmess share link into a ProxyNode.Vmess and accepts two link shapes. A body containing
 * "@" takes the URI path, where XrayUriComponents splits the link and XrayStreamReader builds the
 * transport settings. Any other body is read as base64-encoded JSON with an optional "#remark",
 * and its keys are mapped into a StreamConfig. Errors on either path are thrown and caught by
 * runCatching, so callers get a failed Result.
 */
package com.gardatix.parse.parse.xray

import com.gardatix.parse.model.GrpcConfig
import com.gardatix.parse.model.HttpTransportConfig
import com.gardatix.parse.model.HttpUpgradeConfig
import com.gardatix.parse.model.ProxyNode
import com.gardatix.parse.model.RealityConfig
import com.gardatix.parse.model.StreamConfig
import com.gardatix.parse.model.TcpConfig
import com.gardatix.parse.model.TlsConfig
import com.gardatix.parse.model.WsConfig
import com.gardatix.parse.model.XHttpConfig
import com.gardatix.parse.parse.NodeParser
import com.gardatix.parse.util.Base64Util
import com.gardatix.parse.util.UrlCodec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

class XrayVmessParser : NodeParser<String> {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    /**
     * A user part in a URI link that matches this UUID form is used as-is and is not
     * base64-decoded.
     */
    private val uuidPattern = Regex("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

    override fun parse(input: String): Result<ProxyNode.Vmess> = runCatching {
        // The "@" test runs on the stripped text, but the URI branch receives the original
        // untrimmed input with its scheme.
        val uri = input.trim().removePrefix("vmess://").removePrefix("VMESS://")
        if (uri.contains("@")) parseUriStyle(input) else parseJsonStyle(uri)
    }

    private fun parseJsonStyle(payload: String): ProxyNode.Vmess {
        // Text after the first "#" is a percent-encoded remark. When it is blank or absent, the
        // JSON "ps" field is used instead.
        val base64Part = payload.substringBefore("#")
        val remark = payload.substringAfter("#", "").takeIf { it.isNotBlank() }
        val decodedRemark = remark?.let { UrlCodec.percentDecode(it) }
        val jsonText = Base64Util.decodeToString(base64Part.trim())
        val obj = json.parseToJsonElement(jsonText) as? JsonObject ?: error("vmess base64 payload is not a JSON object")

        val server = obj.str("add") ?: error("vmess missing add")
        // A port that is missing, zero or non-numeric becomes 0 through int() and is rejected
        // here.
        val port = obj.int("port").takeIf { it > 0 } ?: throw IllegalArgumentException("vmess invalid port")
        val uuid = obj.str("id") ?: error("vmess missing id")
        // "aid" wins. "alterId" is read only when "aid" is absent or unparseable, and 0 is used if
        // both are missing.
        val alterId = obj.int("aid", (obj["alterId"]?.jsonPrimitive?.intOrNull ?: 0))
        val cipher = obj.str("scy") ?: obj.str("security") ?: "auto"

        val netRaw = (obj.str("net") ?: "tcp").lowercase()
        val tlsRaw = obj.str("tls")?.lowercase()
        // Without "sni", "host" serves as SNI only when tls is exactly "tls". The TLS and REALITY
        // blocks still fall back to host.
        val sni = obj.str("sni") ?: obj.str("host")?.takeIf { tlsRaw == "tls" }
        val host = obj.str("host")
        val path = obj.str("path")
        val headerType = obj.str("type") ?: "none"
        val alpnList = obj.str("alpn")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        val fingerprint = obj.str("fp")

        // Any other or missing tls value means no transport security.
        val security = when (tlsRaw) {
            "tls", "xtls" -> "tls"
            "reality" -> "reality"
            else -> "none"
        }

        val tls = if (security == "tls") TlsConfig(
            serverName = sni ?: host,
            allowInsecure = false,
            alpn = alpnList,
            fingerprint = fingerprint
        ) else null
        val reality = if (security == "reality") RealityConfig(
            serverName = sni ?: host,
            fingerprint = fingerprint ?: "chrome"
        ) else null

        val tcp = if (netRaw == "tcp" || netRaw == "raw") TcpConfig(
            // vmess 兼容层：`type=http` 表示 TCP HTTP 伪装，`host` 允许逗号分隔。
            headerType = headerType,
            httpHost = host?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList(),
            httpPath = path?.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
        ) else null
        val ws = if (netRaw == "ws") WsConfig(path = path, host = host) else null
        // For gRPC, "path" carries the service name, and a "type" of "multi" in any case enables
        // multi mode.
        val grpc = if (netRaw == "grpc") GrpcConfig(serviceName = path, multiMode = headerType.equals("multi", true)) else null

        val httpTransport = if (netRaw == "h2" || netRaw == "http") HttpTransportConfig(
            // vmess 兼容层：`host` 允许逗号分隔。
            host = host?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList(),
            path = path
        ) else null
        val httpUpgrade = if (netRaw == "httpupgrade") HttpUpgradeConfig(path = path, host = host) else null
        val xhttp = if (netRaw == "xhttp" || netRaw == "splithttp") XHttpConfig(path = path, host = host) else null

        val stream = StreamConfig(
            network = netRaw,
            security = security,
            tls = tls,
            reality = reality,
            tcp = tcp,
            ws = ws,
            grpc = grpc,
            h2 = httpTransport,
            httpUpgrade = httpUpgrade,
            xhttp = xhttp
        )

        return ProxyNode.Vmess(uuid, alterId, cipher, server, port, stream, decodedRemark ?: obj.str("ps"))
    }

    /**
     * Empty strings count as missing, so "" values fall through to the caller's defaults.
     */
    private fun JsonObject.str(key: String): String? = this[key]?.jsonPrimitive?.content?.takeIf { it.isNotEmpty() }
    private fun JsonObject.int(key: String, default: Int = 0): Int {
        val p = this[key]?.jsonPrimitive ?: return default
        // The content is parsed first, so quoted numbers work: "port":"443" gives 443, while
        // "port":"abc" gives the default.
        return p.content.toIntOrNull() ?: p.intOrNull ?: default
    }

    private fun parseUriStyle(uri: String): ProxyNode.Vmess {
        val components = XrayUriComponents.parse(uri).getOrThrow()

        val decoded = if (uuidPattern.matches(components.userInfo)) components.userInfo
        else Base64Util.tryDecodeToString(components.userInfo) ?: components.userInfo
        // Only the text after the first colon is kept, so "x:abcd" yields "abcd".
        val uuid = if (decoded.contains(":")) decoded.substringAfter(":") else decoded

        val stream = XrayStreamReader.read(components.query, components.host)

        // Missing "alterId" or "encryption" query parameters default to 0 and "auto", the same
        // defaults as the JSON path.
        return ProxyNode.Vmess(
            uuid = uuid,
            alterId = components.query["alterId"]?.toIntOrNull() ?: 0,
            security = components.query["encryption"] ?: "auto",
            address = components.host,
            port = components.port,
            stream = stream,
            remark = components.remark
        )
    }
}
