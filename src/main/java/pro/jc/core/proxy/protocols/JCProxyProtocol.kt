/*
 * Lists the proxy protocols, each paired with its lowercase name string.
 */
package pro.jc.core.proxy.protocols

enum class JCProxyProtocol(val protocol: String) {
    TROJAN("trojan"),
    VLESS("vless"),
    HYSTERIA2("hysteria2"),
    UNKNOW("")
}
