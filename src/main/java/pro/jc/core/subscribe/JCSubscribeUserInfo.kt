/*
 * Optional traffic and expiry figures for a subscription, with usage values derived from them.
 */
package pro.jc.core.subscribe

data class JCSubscribeUserInfo(
    val downloadTimestamp: Long? = null,
    val upload: Long? = null,
    val download: Long? = null,
    val total: Long? = null,
    val expire: Long? = null
) {
    /**
     * Needs both counters and a positive total. A null total counts as 0, so it gives false.
     */
    val trafficAvailable get() = upload != null && download != null && (total ?: 0L) > 0L

    val used: Long?
        get() {
            if (upload == null) return null
            if (download == null) return null
            return upload + download
        }

    /**
     * Returns a fraction, not a percentage: upload 300 plus download 200 over a total of 1000
     * gives 0.5.
     */
    val percent: Float?
        get() {
            if (used == null) return null
            if (total == null) return null
            return ((used ?: 0L).toFloat() /
                    total.toFloat())
        }
}
