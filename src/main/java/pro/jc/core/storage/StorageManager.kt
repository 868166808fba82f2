/*
 * Wraps the MMKV key-value store so that Editor subclasses can persist values as Gson JSON.
 * initialize must run before any Editor first touches its store, because each Editor opens its
 * MMKV instance lazily. Subclasses either declare properties through delegate or delegateOrNull,
 * or read and write directly via exec, encode/decode and toJson/fromJson. Every path uses the
 * shared Serializer.gson, and List targets go through a TypeToken so their element types are kept.
 */
package pro.jc.core.storage

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import pro.jc.core.serializable.Serializer
import java.lang.reflect.Type

object StorageManager {

    /**
     * Sets up MMKV's global state, so it must be called before any Editor's mmkv is first read.
     */
    internal fun initialize(context: Context) {
        MMKV.initialize(context)
    }

    abstract class Editor(
        private val mmkvId: String
    ) {
        /**
         * Opened once per Editor on first access, in multi-process mode. The third argument is the
         * id's hashCode as a string, so the same id always opens with the same value.
         */
        protected val mmkv by lazy {
            MMKV.mmkvWithID(
                mmkvId,
                MMKV.MULTI_PROCESS_MODE,
                mmkvId.hashCode().toString(),
                true
            )
        }

        /**
         * Runs block with the store as its receiver and returns whatever block returns, which
         * gives callers raw MMKV access.
         */
        fun <T> exec(block: MMKV.() -> T): T {
            return block.invoke(mmkv)
        }

        protected inline fun <reified T : Any> delegate(
            defaultValue: T
        ): ConfigPropertyDelegate<T> {
            return ConfigPropertyDelegate(
                mmkv = mmkv,
                defaultValue = defaultValue,
                clazz = T::class.java,
                toJson = {
                    Serializer.gson.toJson(it)
                },
                toObj = { json: String, clazz: Class<T> ->
                    // A List target is read with the full generic type of T, element type included
                    if (T::class.java == List::class.java) {
                        val type: Type = object : TypeToken<T>() {}.type
                        Serializer.gson.fromJson(json, type)
                    } else {
                        Serializer.gson.fromJson(json, T::class.java)
                    }
                }
            )
        }

        /**
         * Converts values the same way as delegate, but wraps them in the nullable delegate type.
         */
        protected inline fun <reified T : Any> delegateOrNull(
            defaultValue: T
        ): ConfigPropertyOrNullDelegate<T> {
            return ConfigPropertyOrNullDelegate(
                mmkv = mmkv,
                defaultValue = defaultValue,
                clazz = T::class.java,
                toJson = {
                    Serializer.gson.toJson(it)
                },
                toObj = { json: String, clazz: Class<T> ->
                    if (T::class.java == List::class.java) {
                        val type: Type = object : TypeToken<T>() {}.type
                        Serializer.gson.fromJson(json, type)
                    } else {
                        Serializer.gson.fromJson(json, T::class.java)
                    }
                }
            )
        }

        /**
         * The inner call resolves to MMKV's own String overload, so it does not recurse. Kotlin
         * picks MMKV's member encode overloads over this one whenever the value's type matches one
         * of them.
         */
        protected fun <T> MMKV.encode(key: String, data: T) {
            encode(key, Serializer.gson.toJson(data))
        }

        /**
         * A missing or empty entry returns null straight from decode, since runCatching is inline.
         * JSON that Gson cannot map to T also yields null.
         */
        protected inline fun <reified T : Any> MMKV.decode(key: String): T? {
            val content = decodeString(key)
            return runCatching {
                if (content.isNullOrEmpty()) {
                    return null
                }
                if (T::class.java == List::class.java) {
                    val type: Type = object : TypeToken<T>() {}.type
                    Serializer.gson.fromJson<T>(content, type)
                } else {
                    Serializer.gson.fromJson(content, T::class.java)
                }
            }.getOrNull()
        }

        protected fun <T> toJson(value: T): String {
            return Serializer.gson.toJson(value)
        }

        /**
         * Mirrors decode for a raw string: null, empty or unparsable input gives null.
         */
        protected inline fun <reified T : Any> fromJson(value: String?): T? {
            return runCatching {
                if (value.isNullOrEmpty()) {
                    return null
                }
                if (T::class.java == List::class.java) {
                    val type: Type = object : TypeToken<T>() {}.type
                    Serializer.gson.fromJson<T>(value, type)
                } else {
                    Serializer.gson.fromJson(value, T::class.java)
                }
            }.getOrNull()
        }
    }
}
