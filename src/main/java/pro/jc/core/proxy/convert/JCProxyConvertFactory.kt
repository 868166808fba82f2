package pro.jc.core.proxy.convert

import okio.ByteString.Companion.encodeUtf8
import pro.jc.core.proxy.convert.impl.crash.ClashProxyNodeConvert
import pro.jc.core.proxy.convert.impl.xray.XrayProxyNodeConvert
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.JCClashNode
import pro.jc.core.subscribe.model.JCXrayNode

/**
 * 代理节点转换工厂，根据订阅平台类型创建对应的 [IJCProxyNodeConvert] 实现。
 */
object JCProxyConvertFactory {

    /** 可选的 [IJCProxyNodeConvert] 实现的全限定名。 */
    private const val NG_XRAY_CONVERT = "pro.jc.core.ng.NgProxyNodeConvert"

    /**
     * 根据平台类型获取对应的节点转换器。
     *
     * - [JCSubscribePlatform.Clash]：返回 [ClashProxyNodeConvert]。
     * - [JCSubscribePlatform.Xray]：优先返回 `NgProxyNodeConvert`，不可用时返回 [XrayProxyNodeConvert]。
     *
     * 节点 UUID 取节点名称的 MD5。
     *
     * @param platform 订阅平台类型
     * @return 匹配平台的节点转换器实例
     */
    fun get(platform: JCSubscribePlatform): IJCProxyNodeConvert = when (platform) {
        // Nodes with the same name get the same UUID. A hashing failure yields null, so the
        // converter falls back to its own hash.
        JCSubscribePlatform.Clash -> ClashProxyNodeConvert(
            onUuidGenerated = { node: JCClashNode ->
                runCatching { node.name.encodeUtf8().md5().hex() }.getOrNull()
            }
        )

        // The reflective converter replaces XrayProxyNodeConvert, and the name-based UUID callback
        // below is not applied to it.
        JCSubscribePlatform.Xray -> loadNgXrayConvert()
            ?: XrayProxyNodeConvert { node: JCXrayNode ->
                runCatching { node.name.encodeUtf8().md5().hex() }.getOrNull()
            }
    }

    /**
     * 尝试通过反射加载 `NgProxyNodeConvert` 的实现。
     *
     * 类不存在或实例化失败时返回 null，
     * 调用方 [get] 将 fallback 到 [XrayProxyNodeConvert]。
     *
     * @return 转换器实例，不可用时返回 null
     */
    private fun loadNgXrayConvert(): IJCProxyNodeConvert? = runCatching {
        // Needs a no-arg constructor. A missing class or a failed cast throws, and runCatching
        // turns that into null.
        Class.forName(NG_XRAY_CONVERT)
            .getDeclaredConstructor()
            .newInstance() as IJCProxyNodeConvert
    }.getOrNull()
}
