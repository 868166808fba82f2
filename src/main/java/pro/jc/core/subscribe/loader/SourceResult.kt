/*
 * Bundles optionally fetched content with subscription user info, and defaults both when they are
 * absent.
 */
package pro.jc.core.subscribe.loader

import pro.jc.core.subscribe.JCSubscribeUserInfo

data class SourceResult(
    val content: String? = null,
    val userInfo: JCSubscribeUserInfo = JCSubscribeUserInfo(),
)
