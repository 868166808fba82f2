package pro.jc.core.proxy.action

/**
 * 代理相关 Extra 键常量。
 */
object JCProxyActionExtra {
    /** cid 的 Extra 键。 */
    const val EXTRA_CID = "jd.proxy.cid"

    /** uid 的 Extra 键。 */
    const val EXTRA_UID = "jd.proxy.uid"
}
