/*
 * Parses a protocol name case-insensitively, accepting "hy2" as an alias for HYSTERIA2; the
 * non-null form falls back to UNKNOW when nothing matches.
 */
@file:JvmName("JCProxyProtocolKt")

package pro.jc.core.proxy.protocols

fun String.toProxyProtocol(): JCProxyProtocol {
    return toProxyProtocolOrNull() ?: JCProxyProtocol.UNKNOW
}

fun String.toProxyProtocolOrNull(): JCProxyProtocol? {
    return when {
        equals("hy2", true) -> JCProxyProtocol.HYSTERIA2
        else -> {
            JCProxyProtocol.entries.find { it.protocol.equals(this, true) }
        }
    }
}
