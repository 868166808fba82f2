package com.ralvibex.app.storage

import com.tencent.mmkv.MMKV
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * MMKV 属性委托：*Key 按给定键读写，*Prop 以属性名（可加 keyDistinct 前缀）为键。
 */
internal val DefaultMmkvJson: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
}

/** An empty keyDistinct leaves the key as is, otherwise it becomes "<keyDistinct>_<key>". */
internal fun scopedKey(keyDistinct: String, key: String): String =
    if (keyDistinct.isEmpty()) key else "${keyDistinct}_$key"

private inline fun <T> mmkvKey(
    mmkv: MMKV,
    key: String,
    crossinline read: MMKV.(String) -> T,
    crossinline write: MMKV.(String, T) -> Unit,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = mmkv.read(key)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = mmkv.write(key, value)
}

/** Keys by the property's name, so the same delegate serves whichever property it is bound to. */
private fun <T> byName(
    keyDistinct: String,
    forKey: (String) -> ReadWriteProperty<Any?, T>,
): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        forKey(scopedKey(keyDistinct, property.name)).getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
        forKey(scopedKey(keyDistinct, property.name)).setValue(thisRef, property, value)
}

internal fun booleanKey(mmkv: MMKV, key: String, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> =
    mmkvKey(mmkv, key, { if (containsKey(it)) decodeBool(it) else defaultValue }, { k, v -> encode(k, v) })

internal fun intKey(mmkv: MMKV, key: String, defaultValue: Int): ReadWriteProperty<Any?, Int> =
    mmkvKey(mmkv, key, { if (containsKey(it)) decodeInt(it) else defaultValue }, { k, v -> encode(k, v) })

internal fun longKey(mmkv: MMKV, key: String, defaultValue: Long): ReadWriteProperty<Any?, Long> =
    mmkvKey(mmkv, key, { if (containsKey(it)) decodeLong(it) else defaultValue }, { k, v -> encode(k, v) })

internal fun floatKey(mmkv: MMKV, key: String, defaultValue: Float): ReadWriteProperty<Any?, Float> =
    mmkvKey(mmkv, key, { if (containsKey(it)) decodeFloat(it) else defaultValue }, { k, v -> encode(k, v) })

internal fun doubleKey(mmkv: MMKV, key: String, defaultValue: Double): ReadWriteProperty<Any?, Double> =
    mmkvKey(mmkv, key, { if (containsKey(it)) decodeDouble(it) else defaultValue }, { k, v -> encode(k, v) })

internal fun stringKey(mmkv: MMKV, key: String, defaultValue: String): ReadWriteProperty<Any?, String> =
    mmkvKey(mmkv, key, { decodeString(it, defaultValue) ?: defaultValue }, { k, v -> encode(k, v) })

/** Writing null removes the key. */
internal fun bytesKey(mmkv: MMKV, key: String): ReadWriteProperty<Any?, ByteArray?> =
    mmkvKey(mmkv, key, { if (containsKey(it)) decodeBytes(it, null) else null }, { k, v ->
        if (v == null) remove(k) else encode(k, v)
    })

/** Stored as JSON text; a missing or undecodable value reads as the default. */
internal fun <T> mmkvJsonKey(
    mmkv: MMKV,
    key: String,
    defaultValue: T,
    serializer: KSerializer<T>,
    json: Json,
): ReadWriteProperty<Any?, T> = mmkvKey(
    mmkv,
    key,
    { k ->
        decodeString(k, null)?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { json.decodeFromString(serializer, it) }.getOrNull() } ?: defaultValue
    },
    { k, v -> encode(k, json.encodeToString(serializer, v)) },
)

internal fun booleanProp(mmkv: MMKV, defaultValue: Boolean, keyDistinct: String) =
    byName(keyDistinct) { booleanKey(mmkv, it, defaultValue) }

internal fun intProp(mmkv: MMKV, defaultValue: Int, keyDistinct: String) =
    byName(keyDistinct) { intKey(mmkv, it, defaultValue) }

internal fun longProp(mmkv: MMKV, defaultValue: Long, keyDistinct: String) =
    byName(keyDistinct) { longKey(mmkv, it, defaultValue) }

internal fun floatProp(mmkv: MMKV, defaultValue: Float, keyDistinct: String) =
    byName(keyDistinct) { floatKey(mmkv, it, defaultValue) }

internal fun doubleProp(mmkv: MMKV, defaultValue: Double, keyDistinct: String) =
    byName(keyDistinct) { doubleKey(mmkv, it, defaultValue) }

internal fun stringProp(mmkv: MMKV, defaultValue: String, keyDistinct: String) =
    byName(keyDistinct) { stringKey(mmkv, it, defaultValue) }

internal fun bytesProp(mmkv: MMKV, keyDistinct: String) =
    byName(keyDistinct) { bytesKey(mmkv, it) }

internal fun <T> mmkvJsonProp(
    mmkv: MMKV,
    defaultValue: T,
    keyDistinct: String,
    serializer: KSerializer<T>,
    json: Json,
) = byName(keyDistinct) { mmkvJsonKey(mmkv, it, defaultValue, serializer, json) }
