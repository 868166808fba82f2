package pro.jc.core.config.model

import pro.jc.core.subscribe.JCSubscribeLoaderSource
import pro.jc.core.subscribe.JCSubscribeLoaderTarget
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.JCSubscribeSource
import pro.jc.core.subscribe.JCSubscribeTarget
import pro.jc.core.subscribe.JCSubscribeUserInfo

/**
 * 配置集, 相当于一个订阅链接
 *
 * @property id UUID
 * @property title 名称
 * @property platform 订阅平台
 * @property source 订阅来源
 * @property target 转换目标
 * @property value 订阅链接/订阅内容/文件路径
 * @property userAgent User-Agent
 * @property updateInterval 更新间隔
 * @property userInfo 用户信息(有的话)
 * @property origin 原始配置
 * @property nodes Node列表
 *
 */
data class JCConfig(
    val id: String = "",
    val title: String = "",

    val platform: JCSubscribePlatform = JCSubscribePlatform.Clash,
    val source: JCSubscribeSource = JCSubscribeSource.Url,
    val target: JCSubscribeTarget = JCSubscribeTarget.Content,
    val value: String = "",

    val userAgent: String = "",
    val updateInterval: Long = 0L,

//  有的不支持
    val userInfo: JCSubscribeUserInfo = JCSubscribeUserInfo(),

    val origin: String = "",
    val nodes: List<JCConfigNode> = listOf(),
) {
    /**
     * A config counts as available only when its id is non-empty, so the default instance, whose
     * id is empty, is never available.
     */
    fun isAvailable(): Boolean {
        return id.isNotEmpty()
    }

    /**
     * Value is read according to source, as a subscription link, raw content or file path.
     */
    fun getLoaderSource(): JCSubscribeLoaderSource {
        return JCSubscribeLoaderSource(value, source)
    }

    /**
     * The first argument is always an empty string; only target and userInfo come from this
     * config.
     */
    fun getLoaderTarget(): JCSubscribeLoaderTarget {
        return JCSubscribeLoaderTarget("", target, userInfo)
    }
}
