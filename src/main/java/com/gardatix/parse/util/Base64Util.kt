/*
 * Decodes Base64 text into bytes or a UTF-8 string, accepting URL-safe characters, embedded
 * whitespace and missing padding. A fixed lookup table maps each alphabet character to its 6-bit
 * value. The input is normalised and padded, then read in groups of four characters. Decoding
 * stops at the first padding or invalid character and returns the bytes decoded so far.
 */
package com.gardatix.parse.util

import java.io.IOException

/** Base64 解码（支持 URL-safe 字母表与缺失 padding）。 */
object Base64Util {

    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
    /**
     * Characters outside the alphabet, and any code above 127 (caught by getOrElse), map to -1.
     */
    private val LOOKUP: IntArray = IntArray(128) { -1 }.also { lut ->
        ALPHABET.forEachIndexed { i, c -> lut[c.code] = i }
    }

    /** 解码为 UTF-8 字符串。 */
    @Throws(IOException::class)
    fun decodeToString(input: String): String = decodeToBytes(input).decodeToString()

    /** 解码为字节数组；padding 错误或非法字符将停止并返回已解码部分。 */
    @Throws(IOException::class)
    fun decodeToBytes(input: String): ByteArray {
        // Whitespace is removed, and '-' and '_' are rewritten to '+' and '/', so URL-safe input
        // uses the same table.
        val cleaned = input.filter { !it.isWhitespace() }
            .replace('-', '+')
            .replace('_', '/')
        // This pads the input to a multiple of four. Length 3 gives padding 1, and length 6 gives
        // 2.
        val padding = (4 - cleaned.length % 4) % 4
        val padded = cleaned + "=".repeat(padding)
        return buildList {
            var i = 0
            while (i < padded.length) {
                val c0 = padded[i]
                // A group whose first or second character is padding cannot form a byte, so
                // decoding ends there.
                if (c0 == '=') break
                val c1 = padded.getOrNull(i + 1) ?: break
                if (c1 == '=') break
                val c2 = padded.getOrNull(i + 2)
                val c3 = padded.getOrNull(i + 3)
                i += 4

                val v0 = LOOKUP.getOrElse(c0.code) { -1 }
                val v1 = LOOKUP.getOrElse(c1.code) { -1 }
                if (v0 < 0 || v1 < 0) break
                val v2 = if (c2 != null && c2 != '=') LOOKUP.getOrElse(c2.code) { -1 } else -1
                val v3 = if (c3 != null && c3 != '=') LOOKUP.getOrElse(c3.code) { -1 } else -1
                // A real character that is not in the alphabet stops decoding, and the bytes
                // already added are kept.
                if ((c2 != null && c2 != '=' && v2 < 0) || (c3 != null && c3 != '=' && v3 < 0)) break

                // This packs four 6-bit values into 24 bits, with absent values treated as zero.
                // The third byte is emitted only if v3 exists, so "TWE=" yields two bytes.
                val bits = (v0 shl 18) or (v1 shl 12) or ((if (v2 >= 0) v2 else 0) shl 6) or (if (v3 >= 0) v3 else 0)
                add(((bits shr 16) and 0xff).toByte())
                if (v2 >= 0) add(((bits shr 8) and 0xff).toByte())
                if (v3 >= 0) add((bits and 0xff).toByte())
            }
        }.toByteArray()
    }

    /**
     * Returns null instead of propagating any exception.
     */
    fun tryDecodeToString(input: String): String? = runCatching { decodeToString(input) }.getOrNull()
}
