/*
 * Keeps per-app VPN settings as three properties, each backed by a ConfigPropertyDelegate that
 * stores the value as Gson JSON in the inherited mmkv store, with a default of false or an empty
 * set.
 */
package pro.jc.core.origin.storage

import pro.jc.core.serializable.Serializer
import pro.jc.core.storage.ConfigPropertyDelegate
import pro.jc.core.storage.StorageManager

/**
 * The mmkv shared by every delegate below is a member inherited from the StorageManager.Editor
 * base.
 */
object OriginVpnAppStorage : StorageManager.Editor("origin.vpn.app.configs"){

    /**
     * Boolean::class.javaObjectType is the boxed java.lang.Boolean, the type Gson returns for a
     * JSON boolean.
     */
    private val perAppEnabledDelegate = ConfigPropertyDelegate(
        mmkv,
        false,
        Boolean::class.javaObjectType,
        { Serializer.gson.toJson(it) },
        { json, _ -> Serializer.gson.fromJson(json, Boolean::class.javaObjectType) }
    )

    var perAppEnabled: Boolean by perAppEnabledDelegate

    private val bypassModeDelegate = ConfigPropertyDelegate(
        mmkv,
        false,
        Boolean::class.javaObjectType,
        { Serializer.gson.toJson(it) },
        { json, _ -> Serializer.gson.fromJson(json, Boolean::class.javaObjectType) }
    )

    var bypassMode: Boolean by bypassModeDelegate

    /**
     * The raw Set class has no String type argument, so both casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val selectedAppsDelegate = ConfigPropertyDelegate(
        mmkv,
        emptySet<String>(),  // 类型推断需要显式指定
        Set::class.java as Class<Set<String>>,
        { Serializer.gson.toJson(it) },
        { json, _ -> Serializer.gson.fromJson(json, Set::class.java) as Set<String> }
    )
    var selectedApps: Set<String> by selectedAppsDelegate

}
