/*
 * Finds the stored config for cid and its node with that uid, and returns the node's trimmed
 * origin as normalized by NgVpnNodeParser; any missing piece gives null.
 */
package pro.jc.core.ng

import pro.jc.core.storage.JCProxyConfigStorages
import pro.jc.core.subscribe.JCSubscribePlatform

object NgProxyConfiguration {

    fun resolveNodeUrl(cid: String, uid: String): String? {
        val config = JCProxyConfigStorages.getConfig(cid) ?: return null
        val node = config.nodes.firstOrNull { it.uid == uid } ?: return null
        val origin = node.origin.trim()
        if (origin.isEmpty()) {
            return null
        }
        // Xray and Clash nodes share one parser, which gives null for a rejected line.
        return when (node.platform) {
            JCSubscribePlatform.Xray -> NgVpnNodeParser.parseLine(origin)?.origin
            JCSubscribePlatform.Clash -> NgVpnNodeParser.parseLine(origin)?.origin
        }
    }
}
