/*
 * Persists the proxy's active config, node and node type, plus the routing mode, in the key-value
 * store opened under "app.configs". The three ids go through ConfigPropertyDelegate as Gson JSON,
 * defaulting to an empty string. The route mode is stored as its routing text and matched back to
 * a JCRoutingMode entry when read.
 */
package pro.jc.proxy

import pro.jc.core.proxy.route.JCRoutingMode
import pro.jc.core.serializable.Serializer
import pro.jc.core.storage.ConfigPropertyDelegate
import pro.jc.core.storage.StorageManager

object ProxyAppConfig : StorageManager.Editor("app.configs") {
    /**
     * Gson writes the id as a quoted JSON string rather than raw text, and the next two properties
     * use the same format.
     */
    var activeConfigId: String by ConfigPropertyDelegate(
        mmkv,
        "",
        String::class.java,
        { value: String -> Serializer.gson.toJson(value) },
        { json: String, _: Class<String> -> Serializer.gson.fromJson(json, String::class.java) }
    )

    var activeNodeId: String by ConfigPropertyDelegate(
        mmkv,
        "",
        String::class.java,
        { value: String -> Serializer.gson.toJson(value) },
        { json: String, _: Class<String> -> Serializer.gson.fromJson(json, String::class.java) }
    )

    var activeNodeType: String by ConfigPropertyDelegate(
        mmkv,
        "",
        String::class.java,
        { value: String -> Serializer.gson.toJson(value) },
        { json: String, _: Class<String> -> Serializer.gson.fromJson(json, String::class.java) }
    )

    fun setRouteMode(mode: JCRoutingMode): Boolean = exec {
        // Stores only the routing text, which getRouteMode compares against each entry, and
        // returns encode's result through exec.
        encode("app.route.mode", mode.routing)
    }

    // Falls back to rule-based routing when nothing (or an unknown value) is stored
    fun getRouteMode(): JCRoutingMode = exec {
        val value = decodeString("app.route.mode")
        JCRoutingMode.entries.firstOrNull { it.routing == value } ?: JCRoutingMode.Rule
    }
}
