/*
 * Immutable value holding one bridge message's from, to, type and data strings.
 */
package pro.jc.core.bridge

data class JCProxyBridgeData(
    val from: String,
    val to: String,
    val type: String,
    val data: String
)
