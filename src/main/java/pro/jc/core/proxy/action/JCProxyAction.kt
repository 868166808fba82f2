/*
 * Lists the proxy start, stop and measure actions, each with its action string.
 */
package pro.jc.core.proxy.action

enum class JCProxyAction(val action: String) {
    ACTION_START("jc.proxy.action.start"),
    ACTION_STOP("jc.proxy.action.stop"),
    ACTION_MEASURE("jc.proxy.action.measure"),
}
