package pro.jc.core.convert

import android.util.Base64
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * 节点格式转换器
 *
 * 支持的输入格式：
 *   - 标准订阅链接：http/https/socks5
 *   - Clash 节点格式：clash:// 或 YAML 格式
 *   - 多种原生协议格式：vless/vmess/trojan/ss 直接输入
 *
 * 输出格式：
 *   - 有 Xray outbound 结构 → 直接返回 Map<String, Any>
 *   - 标准代理链接 → 直接返回字符串
 */
fun parseProxyNode(node: String): Triple<String, Map<String, Any>?, Throwable?> {
    // Only one slot of the returned Triple carries the result: a non-empty string for plain proxy
    // links, the map for Xray outbounds, or the Throwable on failure. Pass-through links are
    // returned in trimmed form, so surrounding whitespace never reaches the caller.
    val trimmed = node.trim()
    if (trimmed.isEmpty()) {
        return Triple("", null, IllegalArgumentException("代理节点为空"))
    }

    // The lowercase copy is used only for the prefix and keyword checks. Parsing works on the
    // original text, so ids, passwords and paths keep their case.
    val lowerTrimmed = trimmed.lowercase()

    // 已经是标准 http/socks5 代理链接 → 直接返回字符串
    if (lowerTrimmed.startsWith("http://") || lowerTrimmed.startsWith("https://") ||
        lowerTrimmed.startsWith("socks5://")) {
        return Triple(trimmed, null, null)
    }

    // Clash 节点格式
    if (lowerTrimmed.startsWith("clash://") || lowerTrimmed.contains("type:") || lowerTrimmed.contains("proxies:")) {
        // The keyword tests match anywhere in the text. Any input containing "type:" or "proxies:"
        // is therefore treated as Clash YAML, even if it starts with another scheme. The error is
        // checked first, then the string, then the map. A Clash http/socks node whose builder
        // returned "" falls through to the generic failure at the end.
        val (outbound, proxyStr, err) = parseClashNode(trimmed)
        if (err != null) return Triple("", null, err)
        if (proxyStr.isNotEmpty()) return Triple(proxyStr, null, null)
        if (outbound != null) return Triple("", outbound, null)
        return Triple("", null, IllegalArgumentException("clash 节点解析失败"))
    }

    // 原生协议链接：vmess/vless/trojan/ss/ssr/hysteria2
    val (outbound, err) = buildXrayOutbound(trimmed)
    // buildXrayOutbound returns either a map with a null error or a null map with an error, so a
    // null error here means the outbound is present.
    if (err != null) return Triple("", null, err)
    return Triple("", outbound, null)
}

/**
 * Returns Triple(outbound, proxyString, error). The string is filled only for http/https/socks5
 * node types, and the map is filled for the supported Xray protocols.
 */
private fun parseClashNode(src: String): Triple<Map<String, Any>?, String, Throwable?> {
    var yamlStr = src.trim()
    val lowerYaml = yamlStr.lowercase()
    if (lowerYaml.startsWith("clash://")) {
        val encoded = yamlStr.removePrefix("clash://")
        // Each '+' becomes %2B before URL decoding so that base64 plus signs are not turned into
        // spaces. For example, "ab+c%3D" decodes to "ab+c=" rather than "ab c=".
        val decoded = URLDecoder.decode(encoded.replace("+", "%2B"), StandardCharsets.UTF_8.name())
        yamlStr = try {
            // Decoding failures are caught and returned as the error, with no wrapping message.
            val bytes = Base64.decode(decoded, Base64.DEFAULT)
            String(bytes, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            return Triple(null, "", e)
        }
    }

    // The parse result is typed Any, so pickClashNode can accept either a map root or a list root.
    val cfg = try {
        parseYaml(yamlStr)
    } catch (e: Exception) {
        return Triple(null, "", e)
    }

    val node = pickClashNode(cfg)
    if (node == null) {
        return Triple(null, "", IllegalArgumentException("clash 节点解析失败"))
    }

    // Matching is case-insensitive: "VMess" selects the vmess builder. A missing type key gives ""
    // and ends in the unsupported-type error.
    val type = getMapString(node, "type").lowercase()
    return when (type) {
        "vless" -> buildOutboundFromClashVless(node)
        "vmess" -> buildOutboundFromClashVmess(node)
        "trojan" -> buildOutboundFromClashTrojan(node)
        "ss", "shadowsocks" -> buildOutboundFromClashSS(node)
        "ssr" -> Triple(null, "", IllegalArgumentException("不支持 ShadowsocksR 协议，Xray 不支持 SSR，请使用 SS/vmess/vless/trojan"))
        "hysteria2", "hysteria" -> {
            Triple(null, "", IllegalArgumentException("Xray 不支持 hysteria2 协议，请使用 vless/vmess/socks5/http 格式的代理"))
        }
        "http", "https", "socks5" -> {
            // buildStandardProxyFromClash may return an empty string here when server or port is
            // missing. parseProxyNode treats that as a parse failure.
            Triple(null, buildStandardProxyFromClash(node, type), null)
        }
        else -> Triple(null, "", IllegalArgumentException("不支持的节点类型"))
    }
}

/**
 * 从 Clash YAML 中提取第一个节点
 */
fun pickClashNode(payload: Any?): Map<String, Any>? {
    // Order of preference: the first entry of a non-empty proxies list, then the value under
    // "proxy", then the map itself as a single node. If "proxies" is empty or is not a list, the
    // search falls through to the later options. For a list root, its first element is used.
    return when (payload) {
        is Map<*, *> -> {
            // toStringMap drops entries with non-String keys or null values, so those entries are
            // invisible to the key checks below.
            val m = payload.toStringMap() ?: return null
            if (m.containsKey("proxies")) {
                val proxies = m["proxies"]
                if (proxies is List<*> && proxies.isNotEmpty()) {
                    // Returns null when the first entry is not a map. Later entries are not tried.
                    return proxies[0].toStringMap()
                }
            }
            if (m.containsKey("proxy")) m["proxy"].toStringMap() else m
        }
        is List<*> -> {
            if (payload.isNotEmpty()) payload[0].toStringMap() else null
        }
        else -> null
    }
}

fun buildStandardProxyFromClash(node: Map<String, Any>, scheme: String): String {
    val host = getMapString(node, "server")
    val port = getMapInt(node, "port")
    val user = getMapString(node, "username")
    val pwd = getMapString(node, "password")

    if (host.isEmpty() || port == 0) return ""
    val base = "$host:$port"
    return if (user.isNotEmpty()) {
        val userInfo = "${URLEncoder.encode(user, StandardCharsets.UTF_8.name())}:${URLEncoder.encode(pwd, StandardCharsets.UTF_8.name())}"
        "$scheme://$userInfo@$base"
    } else {
        "$scheme://$base"
    }
}

fun buildOutboundFromClashVless(node: Map<String, Any>): Triple<Map<String, Any>, String, Throwable?> {
    // sni is preferred and servername is the fallback. The user entry always carries flow, which
    // is an empty string when the node has none. A port that is missing or not numeric arrives as
    // 0 and is not checked here.
    val host = getMapString(node, "server")
    val port = getMapInt(node, "port")
    val id = getMapString(node, "uuid")
    val flow = getMapString(node, "flow")
    val network = getMapString(node, "network")
    var serverName = getMapString(node, "sni").ifEmpty { getMapString(node, "servername") }

    val outbound = mutableMapOf<String, Any>(
        "protocol" to "vless",
        "tag" to "proxy-out",
        "settings" to mapOf(
            "vnext" to listOf(
                mapOf(
                    "address" to host,
                    "port" to port,
                    "users" to listOf(
                        mapOf(
                            "id" to id,
                            "flow" to flow,
                            "encryption" to "none"
                        )
                    )
                )
            )
        )
    )

    val streamSettings = mutableMapOf<String, Any>()
    // The tls key may hold a Boolean or a string. getMapString turns Boolean true into "true", so
    // the string compare below also sees Boolean values.
    val security = getMapString(node, "tls")?.lowercase()

    // The presence of reality-opts takes precedence over TLS. It sets network to tcp, but a ws or
    // grpc network later overwrites that. The fingerprint defaults to "chrome", and publicKey and
    // shortId are only added when they are non-empty.
    if (node.containsKey("reality-opts")) {
        streamSettings["network"] = "tcp"
        val reality = mutableMapOf<String, Any>().apply {
            put("spiderX", "")
            if (serverName.isNotEmpty()) put("serverName", serverName)
            val fingerprint = getMapString(node, "client-fingerprint")
            put("fingerprint", if (fingerprint.isNotEmpty()) fingerprint else "chrome")

            val realityOpts = node["reality-opts"]?.let { (it as? Map<*, *>)?.toStringMap() }
            if (realityOpts != null) {
                val publicKey = getMapString(realityOpts, "public-key")
                if (publicKey.isNotEmpty()) put("publicKey", publicKey)
                val shortId = getMapString(realityOpts, "short-id")
                if (shortId.isNotEmpty()) put("shortId", shortId)
            }
        }
        streamSettings["security"] = "reality"
        streamSettings["realitySettings"] = reality
    } else if ((getMapBool(node, "tls")) || (security == "true" || security == "tls")) {
        val tls = mutableMapOf<String, Any>()
        if (serverName.isNotEmpty()) tls["serverName"] = serverName
        // allowInsecure is always written; it is false when skip-cert-verify is missing or not
        // "true".
        tls["allowInsecure"] = getMapBool(node, "skip-cert-verify")
        streamSettings["security"] = "tls"
        streamSettings["tlsSettings"] = tls
    }

    // The header lookup uses the exact key "Host", so "host" in lowercase is ignored. wsSettings
    // is added only when a path or Host was found.
    if (network == "ws") {
        streamSettings["network"] = "ws"
        val ws = mutableMapOf<String, Any>()
        val wsOpts = node["ws-opts"]?.let { (it as? Map<*, *>)?.toStringMap() }
        if (wsOpts != null) {
            val path = getMapString(wsOpts, "path")
            if (path.isNotEmpty()) ws["path"] = path
            val headers = wsOpts["headers"]?.let { (it as? Map<*, *>)?.toStringMap() }
            if (headers != null) {
                val wsHost = getMapString(headers, "Host")
                if (wsHost.isNotEmpty()) ws["headers"] = mapOf("Host" to wsHost)
            }
        }
        if (ws.isNotEmpty()) streamSettings["wsSettings"] = ws
    } else if (network == "grpc") {
        streamSettings["network"] = "grpc"
        val grpc = node["grpc-opts"]?.let { (it as? Map<*, *>)?.toStringMap() }
        if (grpc != null) {
            val serviceName = getMapString(grpc, "grpc-service-name")
            if (serviceName.isNotEmpty()) {
                streamSettings["grpcSettings"] = mapOf("serviceName" to serviceName)
            }
        }
    }

    // With no security and no ws/grpc transport, streamSettings is left out entirely, so the
    // outbound has no security and no transport settings.
    if (streamSettings.isNotEmpty()) outbound["streamSettings"] = streamSettings
    return Triple(outbound, "", null)
}

fun buildOutboundFromClashVmess(node: Map<String, Any>): Triple<Map<String, Any>, String, Throwable?> {
    // The cipher falls back to "auto" when it is missing. Host, port and uuid are copied without
    // validation, so a missing port becomes 0.
    val host = getMapString(node, "server")
    val port = getMapInt(node, "port")
    val id = getMapString(node, "uuid")
    var cipher = getMapString(node, "cipher")
    if (cipher.isEmpty()) cipher = "auto"
    val network = getMapString(node, "network")
    var serverName = getMapString(node, "sni").ifEmpty { getMapString(node, "servername") }

    val outbound = mutableMapOf<String, Any>(
        "protocol" to "vmess",
        "tag" to "proxy-out",
        "settings" to mapOf(
            "vnext" to listOf(
                mapOf(
                    "address" to host,
                    "port" to port,
                    "users" to listOf(
                        mapOf("id" to id, "security" to cipher)
                    )
                )
            )
        )
    )

    val streamSettings = mutableMapOf<String, Any>()
    val security = getMapString(node, "tls")?.lowercase()
    // Here TLS is enabled only by Boolean true or the string "true". Unlike the vless builder, the
    // value "tls" does not enable it.
    if ((getMapBool(node, "tls")) || (security == "true")) {
        val tls = mutableMapOf<String, Any>()
        if (serverName.isNotEmpty()) tls["serverName"] = serverName
        tls["allowInsecure"] = getMapBool(node, "skip-cert-verify")
        streamSettings["security"] = "tls"
        streamSettings["tlsSettings"] = tls
    }

    // The ws and grpc handling matches the vless builder: "Host" is case-sensitive, and empty
    // wsSettings or grpcSettings are omitted.
    if (network == "ws") {
        streamSettings["network"] = "ws"
        val ws = mutableMapOf<String, Any>()
        val wsOpts = node["ws-opts"]?.let { (it as? Map<*, *>)?.toStringMap() }
        if (wsOpts != null) {
            val path = getMapString(wsOpts, "path")
            if (path.isNotEmpty()) ws["path"] = path
            val headers = wsOpts["headers"]?.let { (it as? Map<*, *>)?.toStringMap() }
            if (headers != null) {
                val wsHost = getMapString(headers, "Host")
                if (wsHost.isNotEmpty()) ws["headers"] = mapOf("Host" to wsHost)
            }
        }
        if (ws.isNotEmpty()) streamSettings["wsSettings"] = ws
    } else if (network == "grpc") {
        streamSettings["network"] = "grpc"
        val grpc = node["grpc-opts"]?.let { (it as? Map<*, *>)?.toStringMap() }
        if (grpc != null) {
            val serviceName = getMapString(grpc, "grpc-service-name")
            if (serviceName.isNotEmpty()) {
                streamSettings["grpcSettings"] = mapOf("serviceName" to serviceName)
            }
        }
    }

    if (streamSettings.isNotEmpty()) outbound["streamSettings"] = streamSettings
    return Triple(outbound, "", null)
}

fun buildOutboundFromClashTrojan(node: Map<String, Any>): Triple<Map<String, Any>, String, Throwable?> {
    // The sni falls back to servername. Both may be empty, and serverName is still written as ""
    // below.
    val host = getMapString(node, "server")
    val port = getMapInt(node, "port")
    val password = getMapString(node, "password")
    var sni = getMapString(node, "sni")
    if (sni.isEmpty()) sni = getMapString(node, "servername")
    val network = getMapString(node, "network")
    val skipVerify = getMapBool(node, "skip-cert-verify")

    val outbound = mutableMapOf<String, Any>(
        "protocol" to "trojan",
        "tag" to "proxy-out",
        "settings" to mapOf(
            "address" to host,
            "port" to port,
            "password" to password
        )
    )

    // TLS is unconditional for trojan, so streamSettings is always present, even when no tls key
    // exists in the node.
    val streamSettings = mutableMapOf<String, Any>(
        "security" to "tls",
        "tlsSettings" to mapOf<String, Any>(
            "serverName" to sni,
            "allowInsecure" to skipVerify
        )
    )

    if (network == "ws") {
        streamSettings["network"] = "ws"
        val ws = mutableMapOf<String, Any>()
        val wsOpts = node["ws-opts"]?.let { (it as? Map<*, *>)?.toStringMap() }
        if (wsOpts != null) {
            val path = getMapString(wsOpts, "path")
            if (path.isNotEmpty()) ws["path"] = path
            val headers = wsOpts["headers"]?.let { (it as? Map<*, *>)?.toStringMap() }
            if (headers != null) {
                val wsHost = getMapString(headers, "Host")
                if (wsHost.isNotEmpty()) ws["headers"] = mapOf("Host" to wsHost)
            }
        }
        // Unlike the vless and vmess builders, wsSettings is set even when it is empty.
        streamSettings["wsSettings"] = ws
    } else if (network == "grpc") {
        streamSettings["network"] = "grpc"
        val grpc = node["grpc-opts"]?.let { (it as? Map<*, *>)?.toStringMap() }
        if (grpc != null) {
            val serviceName = getMapString(grpc, "grpc-service-name")
            if (serviceName.isNotEmpty()) {
                streamSettings["grpcSettings"] = mapOf("serviceName" to serviceName)
            }
        }
    }

    outbound["streamSettings"] = streamSettings
    return Triple(outbound, "", null)
}

/**
 * 构建 Xray 原生 outbound 配置
 */
fun buildXrayOutbound(node: String): Pair<Map<String, Any>?, Throwable?> {
    val lower = node.lowercase()
    return when {
        lower.startsWith("vmess://") -> buildOutboundVmess(node)
        lower.startsWith("vless://") -> buildOutboundVless(node)
        lower.startsWith("trojan://") -> buildOutboundTrojan(node)
        lower.startsWith("ss://") -> buildOutboundSS(node)
        lower.startsWith("ssr://") -> Pair(null, IllegalArgumentException("不支持 ShadowsocksR 协议，Xray 不支持 SSR，请使用 SS/vmess/vless/trojan"))
        lower.startsWith("hysteria2://") || lower.startsWith("hysteria://") ->
            Pair(null, IllegalArgumentException("Xray 不支持 hysteria2 协议，请使用 vless/vmess/socks5/http 格式的代理"))
        else -> Pair(null, IllegalArgumentException("不支持的节点协议"))
    }
}

fun buildOutboundVmess(node: String): Pair<Map<String, Any>?, Throwable?> {
    // The whole payload after the prefix must be standard base64. A decoding failure becomes an
    // IllegalArgumentException that carries the decoder's message.
    val encoded = node.removePrefix("vmess://").trim()
    val decoded = try {
        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        String(bytes, StandardCharsets.UTF_8)
    } catch (e: Exception) {
        return Pair(null, IllegalArgumentException("vmess 解析失败: ${e.message}"))
    }

    val config = try {
        parseVmessJson(decoded)
    } catch (e: Exception) {
        return Pair(null, IllegalArgumentException("vmess 配置解析失败: ${e.message}"))
    }

    // The port string is converted with toIntOrNull, so "443" gives 443 and "" gives 0. The user
    // security is always "auto", whatever the decoded config holds.
    val outbound = mutableMapOf<String, Any>(
        "protocol" to "vmess",
        "tag" to "proxy-out",
        "settings" to mapOf(
            "vnext" to listOf(
                mapOf(
                    "address" to config.add,
                    "port" to (config.port.toIntOrNull() ?: 0),
                    "users" to listOf(
                        mapOf("id" to config.id, "security" to "auto")
                    )
                )
            )
        )
    )

    val streamSettings = mutableMapOf<String, Any>()
    // TLS is enabled only when the field is exactly "tls". tlsSettings is added only when an sni
    // is present.
    if (config.tls == "tls") {
        streamSettings["security"] = "tls"
        if (config.sni.isNotEmpty()) {
            streamSettings["tlsSettings"] = mapOf("serverName" to config.sni)
        }
    }

    val netType = config.net
    // Only ws is mapped. Any other net value leaves network unset, and the outbound then carries
    // no transport settings.
    if (netType == "ws") {
        streamSettings["network"] = "ws"
        val ws = mutableMapOf<String, Any>()
        if (config.path.isNotEmpty()) ws["path"] = config.path
        if (config.host.isNotEmpty()) ws["headers"] = mapOf("Host" to config.host)
        if (ws.isNotEmpty()) streamSettings["wsSettings"] = ws
    }

    if (streamSettings.isNotEmpty()) outbound["streamSettings"] = streamSettings
    return Pair(outbound, null)
}

fun buildOutboundVless(node: String): Pair<Map<String, Any>?, Throwable?> {
    val url = try {
        URI(node)
    } catch (e: Exception) {
        return Pair(null, IllegalArgumentException("vless 解析失败: ${e.message}"))
    }

    val host = url.host ?: ""
    val port = url.port
    // Userinfo and query values other than the ws path are used as they appear in the URI, still
    // percent-encoded.
    val userInfo = url.rawUserInfo ?: ""
    val query = url.rawQuery

    // Each parameter splits at the first '='. A key without '=' maps to "", and a repeated key
    // keeps its last value. Example: "a=1&b&a=2" gives a=2 and b="".
    val params = mutableMapOf<String, String>()
    query?.split("&")?.forEach {
        val parts = it.split("=", limit = 2)
        params[parts[0]] = if (parts.size > 1) parts[1] else ""
    }

    val flow = params["flow"] ?: ""
    val security = params["security"]?.lowercase() ?: ""
    val sni = params["sni"] ?: ""
    // "type" is preferred, and "network" is the fallback.
    val netType = params["type"] ?: params["network"] ?: ""

    val outbound = mutableMapOf<String, Any>(
        "protocol" to "vless",
        "tag" to "proxy-out",
        "settings" to mapOf(
            "vnext" to listOf(
                mapOf(
                    "address" to host,
                    "port" to port,
                    "users" to listOf(
                        mapOf("id" to userInfo, "flow" to flow, "encryption" to "none")
                    )
                )
            )
        )
    )

    val streamSettings = mutableMapOf<String, Any>()
    // The reality values come from fp, pbk and sid, still percent-encoded. The fingerprint
    // defaults to "chrome".
    if (security == "reality") {
        val reality = mutableMapOf<String, Any>()
        reality["spiderX"] = ""
        if (sni.isNotEmpty()) reality["serverName"] = sni
        val fingerprint = params["fp"] ?: ""
        reality["fingerprint"] = if (fingerprint.isNotEmpty()) fingerprint else "chrome"
        val publicKey = params["pbk"] ?: ""
        if (publicKey.isNotEmpty()) reality["publicKey"] = publicKey
        val shortId = params["sid"] ?: ""
        if (shortId.isNotEmpty()) reality["shortId"] = shortId
        streamSettings["security"] = "reality"
        streamSettings["realitySettings"] = reality
    } else if (security == "tls") {
        streamSettings["security"] = "tls"
        if (sni.isNotEmpty()) {
            streamSettings["tlsSettings"] = mapOf("serverName" to sni)
        }
    }

    if (netType == "ws") {
        streamSettings["network"] = "ws"
        val ws = mutableMapOf<String, Any>()
        // Only the path is URL-decoded, and '+' is protected first: "%2Fws+x" becomes "/ws+x".
        val path = URLDecoder.decode((params["path"] ?: "").replace("+", "%2B"), StandardCharsets.UTF_8.name())
        if (path.isNotEmpty()) ws["path"] = path
        // The URI host is used only when the host parameter is absent. An explicit empty "host="
        // stays "" and no header is written. wsSettings is set even when it is empty.
        val wsHost = params["host"] ?: host
        if (wsHost.isNotEmpty()) ws["headers"] = mapOf("Host" to wsHost)
        streamSettings["wsSettings"] = ws
    }

    if (streamSettings.isNotEmpty()) outbound["streamSettings"] = streamSettings
    return Pair(outbound, null)
}

fun buildOutboundTrojan(node: String): Pair<Map<String, Any>?, Throwable?> {
    val url = try {
        URI(node)
    } catch (e: Exception) {
        return Pair(null, IllegalArgumentException("trojan 解析失败: ${e.message}"))
    }

    // URI port -1 is passed through when the link has no port.
    val host = url.host ?: ""
    val port = url.port
    // Unlike vless, the decoded userInfo is used, so a password written as "p%40ss" becomes
    // "p@ss".
    val userInfo = url.userInfo ?: ""
    val query = url.rawQuery

    val params = mutableMapOf<String, String>()
    query?.split("&")?.forEach {
        val parts = it.split("=", limit = 2)
        params[parts[0]] = if (parts.size > 1) parts[1] else ""
    }

    // sni is preferred, and "peer" is the fallback. Both missing gives an empty serverName.
    var sni = params["sni"] ?: ""
    if (sni.isEmpty()) sni = params["peer"] ?: ""
    // Accepts "1" or "true" in any case. Any other value, or no value, means false.
    val allowInsecure = params["allowInsecure"] == "1" || params["allowInsecure"]?.lowercase() == "true"
    // Only "type" selects the transport here; "network" is not read.
    val netType = params["type"] ?: ""

    val outbound = mutableMapOf<String, Any>(
        "protocol" to "trojan",
        "tag" to "proxy-out",
        "settings" to mapOf(
            "address" to host,
            "port" to port,
            "password" to userInfo
        )
    )

    val streamSettings = mutableMapOf<String, Any>(
        "security" to "tls",
        "tlsSettings" to mapOf("serverName" to sni, "allowInsecure" to allowInsecure)
    )

    if (netType == "ws") {
        streamSettings["network"] = "ws"
        val ws = mutableMapOf<String, Any>()
        // This follows the same '+'-preserving path decode as vless. No Host header is written
        // unless the host parameter is non-empty.
        val path = URLDecoder.decode((params["path"] ?: "").replace("+", "%2B"), StandardCharsets.UTF_8.name())
        if (path.isNotEmpty()) ws["path"] = path
        val wsHost = params["host"] ?: ""
        if (wsHost.isNotEmpty()) ws["headers"] = mapOf("Host" to wsHost)
        streamSettings["wsSettings"] = ws
    }

    outbound["streamSettings"] = streamSettings
    return Pair(outbound, null)
}

fun buildOutboundFromClashSS(node: Map<String, Any>): Triple<Map<String, Any>, String, Throwable?> {
    // The cipher is read first, then method, and "aes-256-gcm" is the default. Host and port are
    // not validated, so a missing port yields 0.
    val host = getMapString(node, "server")
    val port = getMapInt(node, "port")
    val password = getMapString(node, "password")
    val cipher = getMapString(node, "cipher").ifEmpty { getMapString(node, "method") }

    val method = cipher.ifEmpty { "aes-256-gcm" }

    val outbound = mutableMapOf<String, Any>(
        "protocol" to "shadowsocks",
        "tag" to "proxy-out",
        "settings" to mapOf(
            "address" to host,
            "port" to port,
            "method" to method,
            "password" to password
        )
    )

    return Triple(outbound, "", null)
}

fun buildOutboundSS(node: String): Pair<Map<String, Any>?, Throwable?> {
    var ssUrl = node.removePrefix("ss://").trim()
    // 移除 # 备注部分
    val hashIdx = ssUrl.indexOf("#")
    if (hashIdx >= 0) ssUrl = ssUrl.substring(0, hashIdx)

    var method: String
    var password: String
    var address: String
    var port: Int

    // An '@' selects the form where userinfo sits before host:port. Without '@', the whole
    // remainder is decoded as base64 of "method:password@host:port".
    if (ssUrl.contains("@")) {
        // 标准格式 ss://method:password@host:port
        val url = try {
            // The prefix is re-added so that URI parses the text with an authority. The URI port
            // is -1 when the link has none.
            URI("ss://$ssUrl")
        } catch (e: Exception) {
            return Pair(null, IllegalArgumentException("ss 解析失败: ${e.message}"))
        }
        address = url.host ?: ""
        port = url.port
        val userInfo = url.rawUserInfo ?: ""

        // The userinfo is first tried as base64 of "method:password". If decoding throws, the raw
        // text is split at the first ':'. If decoding succeeds but has no ':', both fields end up
        // empty and the node is rejected below.
        try {
            val bytes = Base64.decode(userInfo, Base64.DEFAULT)
            val decoded = String(bytes, StandardCharsets.UTF_8).split(":", limit = 2)
            if (decoded.size == 2) {
                method = decoded[0]
                password = decoded[1]
            } else {
                method = ""
                password = ""
            }
        } catch (e: Exception) {
            val info = userInfo.split(":", limit = 2)
            if (info.size == 2) {
                method = info[0]
                password = info[1]
            } else {
                method = ""
                password = ""
            }
        }
    } else {
        // 完整 base64 格式 ss://base64(method:password@host:port)
        val decoded = try {
            val bytes = Base64.decode(ssUrl, Base64.DEFAULT)
            String(bytes, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            return Pair(null, IllegalArgumentException("ss base64 解析失败: ${e.message}"))
        }
        // The split uses the last '@', so a password may contain '@'. "m:p@ss@h:8388" gives auth
        // "m:p@ss" and address "h:8388".
        val atIdx = decoded.lastIndexOf("@")
        if (atIdx < 0) return Pair(null, IllegalArgumentException("ss 格式错误"))

        val authPart = decoded.substring(0, atIdx)
        val addrPart = decoded.substring(atIdx + 1)
        val authParts = authPart.split(":", limit = 2)
        method = if (authParts.size == 2) authParts[0] else ""
        password = if (authParts.size == 2) authParts[1] else ""
        // The address must split into exactly two parts. A host containing ':', such as an IPv6
        // literal, leaves address empty and is rejected below.
        val addrParts = addrPart.split(":")
        address = if (addrParts.size == 2) addrParts[0] else ""
        port = if (addrParts.size == 2) addrParts[1].toIntOrNull() ?: 0 else 0
    }

    // An empty password is allowed. Only address, port 0 and method are checked.
    if (address.isEmpty() || port == 0 || method.isEmpty()) {
        return Pair(null, IllegalArgumentException("ss 节点信息不完整"))
    }

    val outbound = mapOf<String, Any>(
        "protocol" to "shadowsocks",
        "tag" to "proxy-out",
        "settings" to mapOf(
            "address" to address,
            "port" to port,
            "method" to method,
            "password" to password
        )
    )

    return Pair(outbound, null)
}

/**
 * 转换 Map<*, *> 到 Map<String, Any>
 */
fun Any?.toStringMap(): Map<String, Any>? {
    // Returns a new map. Any non-map value gives null. Entries with non-String keys or null values
    // are dropped, so the getMap* helpers see them as missing.
    if (this == null) return null
    if (this is Map<*, *>) {
        val result = mutableMapOf<String, Any>()
        for ((k, v) in this) {
            if (k is String && v != null) {
                result[k] = v
            }
        }
        return result
    }
    return null
}

/**
 * 从 Map 中安全获取字符串值
 */
fun getMapString(map: Map<String, Any>, key: String): String {
    // Non-string values are converted with toString: Int 443 gives "443" and Boolean true gives
    // "true". A missing key gives "".
    val v = map[key]
    return when (v) {
        is String -> v
        null -> ""
        else -> v.toString()
    }
}

/**
 * 从 Map 中安全获取整数值
 */
fun getMapInt(map: Map<String, Any>, key: String): Int {
    // Only Int or numeric strings are accepted: "8388" gives 8388. Any other type, such as Long or
    // Double, gives 0, as does a non-numeric string.
    val v = map[key]
    return when (v) {
        is Int -> v
        is String -> v.toIntOrNull() ?: 0
        else -> 0
    }
}

/**
 * 从 Map 中安全获取布尔值
 */
fun getMapBool(map: Map<String, Any>, key: String): Boolean {
    // Only Boolean values or the string "true" in any case count. Values such as "1" or "yes" give
    // false.
    val v = map[key]
    return when (v) {
        is Boolean -> v
        is String -> v.lowercase() == "true"
        else -> false
    }
}

// -----------------------------------------------------------------------------
// 辅助解析函数
// -----------------------------------------------------------------------------

// 占位实现：始终返回空 Map
fun parseYaml(yamlStr: String): Any {
    return HashMap<String, Any>()
}

// 占位实现：返回字段全为空的配置
fun parseVmessJson(jsonStr: String): VmessConfig {
    return VmessConfig("", "", "", "", "", "", "", "", "", "")
}
