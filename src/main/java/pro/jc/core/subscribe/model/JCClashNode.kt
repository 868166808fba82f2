/*
 * Describes a Clash proxy node as read from JSON, with the hyphenated keys bound through
 * SerializedName. Its platform field is marked Transient, so Gson leaves it out of serialization.
 */
package pro.jc.core.subscribe.model

import com.google.gson.annotations.SerializedName
import pro.jc.core.proxy.protocols.JCProxyProtocol
import pro.jc.core.proxy.protocols.toProxyProtocol
import pro.jc.core.subscribe.JCSubscribePlatform

data class JCClashNode(
    override val name: String,  //节点名称
    val type: String,           //代理协议
    val server: String,         //服务器地址
    val port: Int,              //服务器连接端口
    val password: String?,      //密码，标记用户身份的字符串
    val sni: String?,           //用于 TLS 的服务器名称指示
    val udp: Boolean,           //是否启用UDP
    @SerializedName("ip-version")
    val ipVersion: String?,     //IP 地址版本
    @SerializedName("skip-cert-verify")
    val skipCertVerify: Boolean = false,
    @Transient override val platform: JCSubscribePlatform = JCSubscribePlatform.Clash
) : IJCPlatformNode {
    /**
     * This has no backing field, so it is worked out from the type string on each read and never
     * serialized.
     */
    override val proxyProtocol: JCProxyProtocol
        get() = type.toProxyProtocol()
}
