package com.gardatix.parse.source

/**
 * 从订阅正文里嗅探格式.
 *
 * 规则：
 * - 以 `clash://` 开头 → CLASH。
 * - 以常见代理链接前缀开头（vmess://、vless://、trojan:// 等）→ XRAY。
 * - 任一行以 `proxies:` / `proxy:` / `type:` / `- name:` / `- {` 开头 → CLASH。
 * - 其他（含空输入）默认 XRAY。
 */
object SourceTypeDetector {
    fun detect(raw: String): SourceType {
        val trimmed = raw.trim()
        if (trimmed.isEmpty()) return SourceType.XRAY
        val lower = trimmed.lowercase()
        if (lower.startsWith("clash://")) return SourceType.CLASH
        // 常见 URI 订阅格式默认走 XRAY.
        if (lower.startsWith("vmess://") || lower.startsWith("vless://") || lower.startsWith("trojan://") ||
            lower.startsWith("ss://") || lower.startsWith("ssr://") || lower.startsWith("socks://") ||
            lower.startsWith("socks5://") || lower.startsWith("http://") || lower.startsWith("https://") ||
            lower.startsWith("hysteria://") || lower.startsWith("hysteria2://") || lower.startsWith("hy2://")
        ) return SourceType.XRAY
        // 行级特征：Clash proxies 块/旧式 proxy 块
        trimmed.lineSequence().forEach { line ->
            val t = line.trim()
            // One matching line anywhere is enough. Unlike the lowercased prefix checks, these are
            // case-sensitive.
            if (t.startsWith("proxies:") || t.startsWith("proxy:") || t.startsWith("type:") || t.startsWith("- name:") || t.startsWith("- {")) {
                return SourceType.CLASH
            }
        }
        return SourceType.XRAY
    }
}
