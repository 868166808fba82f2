/*
 * Gives subclasses property delegates backed by one MMKV instance per store, opened lazily from
 * the subclass's mmapId and the constructor mode (multi-process by default). There are two
 * families of delegates. The named-key overloads take an explicit key, fold keyDistinct into it
 * with scopedKey, then hand off to the *Key helpers. The field overloads pass keyDistinct
 * unchanged to the *Prop helpers. JSON variants use kotlinx.serialization, with reified inline
 * overloads resolving the serializer from the type argument.
 */
package com.ralvibex.app.storage

import com.tencent.mmkv.MMKV
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.properties.ReadWriteProperty

/**
 * MMKV 存储封装。
 */
abstract class MmkvStore(
    private val mode: Int = MMKV.MULTI_PROCESS_MODE
) {
    /**
     * Read only on first access to mmkv, so a subclass can supply it as an ordinary overriding
     * property.
     */
    protected abstract val mmapId: String

    /**
     * Lazy because mmapId is overridden in the subclass and is not yet set while this base
     * constructor runs. PUBLICATION lets concurrent first readers each call mmkvWithID, but only
     * one result is kept. If mmkvWithID returns null, the default MMKV is used instead, and the !!
     * throws if that is also null.
     */
    val mmkv: MMKV by lazy(LazyThreadSafetyMode.PUBLICATION) {
        MMKV.mmkvWithID(mmapId, mode) ?: MMKV.defaultMMKV()!!
    }

    /**
     * The key is combined with keyDistinct here through scopedKey, whereas the field variants pass
     * keyDistinct on untouched.
     */
    protected fun stringKey(
        key: String,
        defaultValue: String = "",
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, String> =
        stringKey(mmkv, scopedKey(keyDistinct, key), defaultValue)

    /**
     * Resolves the serializer from T at the call site, so callers need not pass one; otherwise it
     * behaves like the overload below.
     */
    internal inline fun <reified T> jsonKey(
        key: String,
        defaultValue: T,
        keyDistinct: String = "",
        json: Json = DefaultMmkvJson
    ): ReadWriteProperty<Any?, T> =
        jsonKey(key, defaultValue, serializer<T>(), keyDistinct, json)

    protected fun <T> jsonKey(
        key: String,
        defaultValue: T,
        serializer: KSerializer<T>,
        keyDistinct: String = "",
        json: Json = DefaultMmkvJson
    ): ReadWriteProperty<Any?, T> =
        mmkvJsonKey(mmkv, scopedKey(keyDistinct, key), defaultValue, serializer, json)

    // ---- 字段属性（属性名即字段名，可选 keyDistinct 区分同名键） ----
    protected fun boolean(
        defaultValue: Boolean = false,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Boolean> = booleanProp(mmkv, defaultValue, keyDistinct)

    protected fun int(
        defaultValue: Int = 0,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Int> = intProp(mmkv, defaultValue, keyDistinct)

    protected fun long(
        defaultValue: Long = 0L,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Long> = longProp(mmkv, defaultValue, keyDistinct)

    protected fun float(
        defaultValue: Float = 0f,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Float> = floatProp(mmkv, defaultValue, keyDistinct)

    protected fun double(
        defaultValue: Double = 0.0,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Double> = doubleProp(mmkv, defaultValue, keyDistinct)

    protected fun stringField(
        defaultValue: String = "",
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, String> = stringProp(mmkv, defaultValue, keyDistinct)

    protected fun bytesField(
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, ByteArray?> = bytesProp(mmkv, keyDistinct)

    internal inline fun <reified T> jsonField(
        defaultValue: T,
        keyDistinct: String = "",
        json: Json = DefaultMmkvJson
    ): ReadWriteProperty<Any?, T> =
        jsonField(defaultValue, serializer<T>(), keyDistinct, json)

    /**
     * Passes defaultValue, keyDistinct, the serializer and the Json configuration to mmkvJsonProp,
     * using this store's mmkv.
     */
    protected fun <T> jsonField(
        defaultValue: T,
        serializer: KSerializer<T>,
        keyDistinct: String = "",
        json: Json = DefaultMmkvJson
    ): ReadWriteProperty<Any?, T> =
        mmkvJsonProp(mmkv, defaultValue, keyDistinct, serializer, json)

    /**
     * Chosen when a String key comes first; boolean(true) with no key resolves to the field
     * overload instead.
     */
    protected fun boolean(
        key: String,
        defaultValue: Boolean = false,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Boolean> =
        booleanKey(mmkv, scopedKey(keyDistinct, key), defaultValue)

    protected fun int(
        key: String,
        defaultValue: Int = 0,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Int> =
        intKey(mmkv, scopedKey(keyDistinct, key), defaultValue)

    protected fun long(
        key: String,
        defaultValue: Long = 0L,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Long> =
        longKey(mmkv, scopedKey(keyDistinct, key), defaultValue)

    protected fun float(
        key: String,
        defaultValue: Float = 0f,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Float> =
        floatKey(mmkv, scopedKey(keyDistinct, key), defaultValue)

    protected fun double(
        key: String,
        defaultValue: Double = 0.0,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, Double> =
        doubleKey(mmkv, scopedKey(keyDistinct, key), defaultValue)

    /**
     * Yields a nullable ByteArray delegate and takes no default value, unlike the other typed key
     * overloads.
     */
    protected fun bytesKey(
        key: String,
        keyDistinct: String = ""
    ): ReadWriteProperty<Any?, ByteArray?> =
        bytesKey(mmkv, scopedKey(keyDistinct, key))

}
