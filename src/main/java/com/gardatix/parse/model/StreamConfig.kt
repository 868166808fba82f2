/*
 * Groups one stream's settings: network and security names plus one nullable sub-config for each
 * transport or security kind, each null unless given.
 */
package com.gardatix.parse.model

data class StreamConfig(
    val network: String = "tcp",
    val security: String = "none",
    val tls: TlsConfig? = null,
    val reality: RealityConfig? = null,
    val tcp: TcpConfig? = null,
    val ws: WsConfig? = null,
    val grpc: GrpcConfig? = null,
    val h2: HttpTransportConfig? = null,
    val httpUpgrade: HttpUpgradeConfig? = null,
    val xhttp: XHttpConfig? = null,
    val kcp: KcpConfig? = null,
    val quic: QuicConfig? = null,
    val sockopt: SockoptConfig? = null
)
