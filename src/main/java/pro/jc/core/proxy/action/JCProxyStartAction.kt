/*
 * Pairs a cid with a uid to start a proxy; its constants repeat the values in JCProxyAction and
 * JCProxyActionExtra.
 */
package pro.jc.core.proxy.action

data class JCProxyStartAction(
    val cid: String,
    val uid: String,
) {
    companion object {
        const val ACTION_START = "jc.proxy.action.start"
        const val EXTRA_CID = "jd.proxy.cid"
        const val EXTRA_UID = "jd.proxy.uid"
    }

}
