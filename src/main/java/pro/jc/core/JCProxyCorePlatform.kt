package pro.jc.core

/**
 * 平台类型
 */
enum class JCProxyCorePlatform(
    val clazz: String
) {
    /**
     * 暂无平台实现
     */
    Empty(""),

    /**
     * NG平台
     */
    NG("pro.jc.core.ng.NgJCProxyCore"),

    /**
     * Origin平台
     */
    Origin("pro.jc.core.origin.OriginJCProxyCore")
}
