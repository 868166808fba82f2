/*
 * Splits a VLESS or Trojan style URI into scheme, user info, host, port, decoded query map and
 * remark, returning any parse failure as a Result failure instead of throwing. The fragment is cut
 * off first, then the query, then the user info at the first '@', and the rest goes to
 * splitHostPort.
 */
package com.gardatix.parse.parse.xray

import com.gardatix.parse.util.UrlCodec

/**
 * Common decomposition of the URI shapes used by VLESS and Trojan nodes:
 *
 *     <scheme>://<userinfo>@<host>:<port>?<query>#<fragment>
 *
 * The split is done by hand rather than through [java.net.URI].
 */
data class XrayUriComponents(
    val scheme: String,
    val userInfo: String,
    val host: String,
    val port: Int,
    val query: Map<String, String>,
    val remark: String?,
) {
    companion object {
        /**
         * Every require, error and getOrThrow inside runCatching becomes a failed Result, so
         * callers see bad URIs only through the Result.
         */
        fun parse(uri: String): Result<XrayUriComponents> = runCatching {
            val sep = uri.indexOf("://")
            // sep > 0 rejects both a missing separator and an empty scheme such as "://host:1".
            require(sep > 0) { "Missing scheme separator: $uri" }
            val scheme = uri.substring(0, sep).lowercase()
            val afterScheme = uri.substring(sep + 3)

            // The fragment is taken at the first '#' before the query is looked for, so a '?'
            // inside the remark stays in the remark; only the fragment is percent-decoded here.
            val (authPart, fragment) = if (afterScheme.contains("#")) {
                val i = afterScheme.indexOf('#')
                afterScheme.substring(0, i) to UrlCodec.percentDecode(afterScheme.substring(i + 1))
            } else {
                afterScheme to null
            }
            val (authority, queryRaw) = if (authPart.contains("?")) {
                val q = authPart.indexOf('?')
                authPart.substring(0, q) to authPart.substring(q + 1)
            } else {
                authPart to ""
            }
            // With limit 2 the split is at the first '@', so any later '@' stays in hostPort; with
            // no '@' the user info is empty.
            val atParts = authority.split("@", limit = 2)
            val userInfo: String
            val hostPort: String
            if (atParts.size == 2) {
                userInfo = atParts[0]
                hostPort = atParts[1]
            } else {
                userInfo = ""
                hostPort = atParts[0]
            }

            require(hostPort.isNotEmpty()) { "Missing host:port in $uri" }
            val (host, portStr) = splitHostPort(hostPort)
            // A non-numeric or empty port string, such as "" from "[::1]", makes the whole parse
            // fail.
            val port = portStr.toIntOrNull() ?: error("Invalid port: $portStr")

            // A blank remark is stored as null.
            XrayUriComponents(
                scheme,
                userInfo,
                host,
                port,
                UrlCodec.parseQuery(queryRaw),
                fragment?.takeIf { it.isNotBlank() },
            )
        }

        /**
         * For example "[::1]:443" gives ("::1", "443") and "example.org:443/x" gives
         * ("example.org", "443"). An unbracketed host is split at its last colon.
         */
        private fun splitHostPort(s: String): Pair<String, String> {
            // IPv6 literal: "[::1]:443"
            if (s.startsWith('[')) {
                val close = s.indexOf(']')
                if (close > 0) {
                    val host = s.substring(1, close)
                    val rest = s.substring(close + 1)
                    return host to rest.removePrefix(":").substringBefore('/')
                }
            }
            val colon = s.lastIndexOf(':')
            require(colon > 0) { "Missing port in: $s" }
            return s.substring(0, colon) to s.substring(colon + 1).substringBefore('/')
        }
    }
}
