/*
 * Subscription platforms, each fixed to the content format its subscriptions use, either YAML or
 * plain text lines.
 */
package pro.jc.core.subscribe

enum class JCSubscribePlatform(val contentType: JCSubscribeContentType) {

    Clash(JCSubscribeContentType.YAML),
    Xray(JCSubscribeContentType.TXT_LINES)
}
