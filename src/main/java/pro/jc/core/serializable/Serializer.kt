/*
 * Holds two shared Gson instances, each built on first use, and wraps them for compact or pretty
 * JSON output and for deserializing into a reified type.
 */
package pro.jc.core.serializable

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object Serializer {
    val gson: Gson by lazy { Gson() }
    val prettyGson: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }

    fun <T> serializationPretty(data: T): String {
        return prettyGson.toJson(data)
    }

    fun <T> serialization(data: T): String {
        return gson.toJson(data)
    }

    /**
     * Reified so T's class is known at runtime; a List target also keeps its element type.
     */
    inline fun <reified T> deserialization(data: String): T {
        // Only the exact List class takes this path; other generic targets such as Map go through
        // the class overload below, which drops their type arguments.
        if (T::class.java == List::class.java) {
            val listType = object : TypeToken<T>() {}.type
            return gson.fromJson(data, listType)
        }
        return gson.fromJson(
            data,
            T::class.java
        )
    }
}
