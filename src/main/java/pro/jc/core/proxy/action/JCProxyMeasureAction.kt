/*
 * Pairs a cid with a uid for a proxy measure action.
 */
package pro.jc.core.proxy.action

data class JCProxyMeasureAction(
    val cid: String,
    val uid: String
)
