/*
 * One lazily built Gson that turns bridge payloads and wrappers into JSON and back by class.
 */
package pro.jc.core.bridge

import com.google.gson.Gson

object JCProxyBridgeSerialization {

    private val gson: Gson by lazy {
        Gson()
    }

    fun <T> serialize(data: T): String {
        return gson.toJson(data)
    }

    fun <T> deserialize(json: String, data: Class<T>): T {
        return gson.fromJson(json, data)
    }

}
