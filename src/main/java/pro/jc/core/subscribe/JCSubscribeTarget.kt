/*
 * Kinds of result a subscription load can produce, each with a display description.
 */
package pro.jc.core.subscribe

enum class JCSubscribeTarget(val desc: String) {
    Empty(desc = ""),
    Content(desc = "内容")
}
