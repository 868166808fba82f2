/*
 * Formats that a subscription's content can take, chosen per platform in JCSubscribePlatform.
 */
package pro.jc.core.subscribe

enum class JCSubscribeContentType {
    YAML,
    TXT_LINES,
}
