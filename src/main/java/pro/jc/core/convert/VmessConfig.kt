package pro.jc.core.convert

/**
 * vmess:// 链接中 Base64 JSON 的字段
 */
data class VmessConfig(
    val ps: String,
    val add: String,
    val port: String,
    val id: String,
    val aid: String,
    val net: String,
    val host: String,
    val path: String,
    val tls: String,
    val sni: String,
)
