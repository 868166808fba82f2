/*
 * Percent-decodes strings and splits query strings into key/value maps. Consecutive %XX escapes
 * are collected as raw bytes and decoded together as UTF-8 whenever a literal character or the end
 * of the input is reached. parseQuery applies this decoding to every key and value.
 */
package com.gardatix.parse.util

/** URL percent-decode / query string 解析。 */
object UrlCodec {

    /** 对单个字符串做 percent-decoding，并将 '+' 转为空格。 */
    fun percentDecode(s: String): String {
        if (s.isEmpty()) return s
        val out = StringBuilder(s.length)
        var i = 0
        // Buffers consecutive escaped bytes so that a multi-byte UTF-8 character spread over
        // several %XX escapes decodes as one unit.
        val bytes = ArrayList<Byte>()
        while (i < s.length) {
            val c = s[i]
            when {
                // This requires two characters after '%'. A trailing "%4" falls through to the
                // else branch and is kept literally.
                c == '%' && i + 2 < s.length -> {
                    val hex = s.substring(i + 1, i + 3)
                    val b = hex.toIntOrNull(16)
                    // A malformed escape such as "%zz" keeps the '%' and continues with the next
                    // character.
                    if (b == null) {
                        flushBytes(bytes, out)
                        out.append(c)
                        i++
                    } else {
                        bytes.add(b.toByte())
                        i += 3
                    }
                }
                // For example, "a%20b+c" becomes "a b c".
                c == '+' -> {
                    flushBytes(bytes, out)
                    out.append(' ')
                    i++
                }
                else -> {
                    flushBytes(bytes, out)
                    out.append(c)
                    i++
                }
            }
        }
        // Flushes escapes that end the string, such as "x%41%42".
        flushBytes(bytes, out)
        return out.toString()
    }

    /** 将累积的字节按 UTF-8 解码写入输出并清空。 */
    private fun flushBytes(bytes: ArrayList<Byte>, out: StringBuilder) {
        if (bytes.isEmpty()) return
        out.append(bytes.toByteArray().decodeToString())
        bytes.clear()
    }

    /** 解析 query 字符串为键值对（保留重复 key 的最后一个值）。 */
    fun parseQuery(query: String): Map<String, String> {
        // Blank input yields an empty map.
        if (query.isBlank()) return emptyMap()
        val map = LinkedHashMap<String, String>()
        query.split('&').forEach { part ->
            if (part.isBlank()) return@forEach
            // Only the first '=' splits the part, so "a=b=c" gives key "a" with value "b=c".
            val eq = part.indexOf('=')
            if (eq < 0) {
                map[percentDecode(part)] = ""
                return@forEach
            }
            val key = percentDecode(part.substring(0, eq))
            val value = percentDecode(part.substring(eq + 1))
            // A repeated key overwrites its value, but the key keeps its original position in the
            // LinkedHashMap.
            map[key] = value
        }
        return map
    }
}
