package com.gardatix.parse.model

/**
 * 节点协议类型，每个 [ProxyNode] 子类固定一种。
 */
enum class ProtocolType {
    VLESS,
    VMESS,
    TROJAN,
    SHADOWSOCKS,
    HTTP,
    SOCKS,
    HYSTERIA2
}
