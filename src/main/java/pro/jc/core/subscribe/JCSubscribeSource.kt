/*
 * Kinds of place a subscription can be loaded from, each with a display description.
 */
package pro.jc.core.subscribe

enum class JCSubscribeSource(val desc: String) {
    Url(desc = "网址"),
    File(desc = "文件"),
    Content(desc = "内容")
}
