/*
 * Keeps proxy settings in the storage editor named "origin.proxy.configs", with each property read
 * and written as Gson JSON through ConfigPropertyDelegate. XrayController.start writes apiPort.
 */
package pro.jc.core.origin.storage

import pro.jc.core.serializable.Serializer
import pro.jc.core.storage.ConfigPropertyDelegate
import pro.jc.core.storage.StorageManager

object OriginProxyStorage: StorageManager.Editor("origin.proxy.configs") {

    var proxyConfig: String by ConfigPropertyDelegate(
        mmkv,
        "",
        String::class.java,
        { value: Any? -> Serializer.gson.toJson(value) },
        { json: String, _: Class<*> -> Serializer.gson.fromJson(json, String::class.java) },
    )
    /**
     * Int::class.javaObjectType is the boxed Integer class, so Gson decodes the value to that
     * type. The default value is 0.
     */
    var apiPort: Int by ConfigPropertyDelegate(
        mmkv,
        0,
        Int::class.javaObjectType,
        { value: Any? -> Serializer.gson.toJson(value) },
        { json: String, _: Class<*> -> Serializer.gson.fromJson(json, Int::class.javaObjectType) },
    )
}
