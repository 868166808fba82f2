/*
 * Enumerates start outcomes, each carrying a message; OK's is empty.
 */
package pro.jc.proxy

enum class StartResult(val message: String) {
    OK(""),
    EXPIRE("订阅已过期"),
    NEED_UPGRADE("需要升级为会员"),
}
