/*
 * Bundles a loaded value with its target kind and its traffic and expiry details.
 */
package pro.jc.core.subscribe

data class JCSubscribeLoaderTarget(
    val value: String,
    val target: JCSubscribeTarget,
    val userInfo: JCSubscribeUserInfo
)
