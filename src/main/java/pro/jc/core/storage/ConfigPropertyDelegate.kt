/*
 * Backs a Kotlin delegated property with an MMKV entry keyed by the property's name. setValue
 * chooses an MMKV encoder from the runtime type of the value and falls back to toJson for other
 * objects and for mixed sets. getValue chooses a decoder from clazz and falls back to toObj for
 * JSON-stored values. A value written as one type and read through a different clazz therefore
 * hits the wrong decoder, so clazz must match what is assigned.
 */
package pro.jc.core.storage

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class ConfigPropertyDelegate<T>(
    private val mmkv: MMKV,
    private val defaultValue: T,
    private val clazz: Class<T>,// 用于类型恢复
    private val toJson: (T) -> String,
    private val toObj: (String, Class<T>) -> T
) {
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val key = property.name
        // Checked first because the primitive decoders below return their own zero values for a
        // missing key, not defaultValue.
        if (!mmkv.containsKey(key)) {
            return defaultValue
        }
        return when (clazz) {
            // A Class<T> for a Kotlin Boolean may be either java.lang.Boolean or the primitive
            // boolean, so both forms are matched.
            Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType ->
                mmkv.decodeBool(key)

            Int::class.javaObjectType, Int::class.javaPrimitiveType ->
                mmkv.decodeInt(key)

            Long::class.javaObjectType, Long::class.javaPrimitiveType ->
                mmkv.decodeLong(key)

            Float::class.javaObjectType, Float::class.javaPrimitiveType ->
                mmkv.decodeFloat(key)

            Double::class.javaObjectType, Double::class.javaPrimitiveType ->
                mmkv.decodeDouble(key)

            String::class.java ->
                mmkv.decodeString(key, defaultValue as String)

            ByteArray::class.java ->
                mmkv.decodeBytes(key, defaultValue as ByteArray)

            // A set with a non-String element was stored as JSON (see setValue).
            Set::class.java ->
                mmkv.decodeStringSet(key, null) ?: mmkv.decodeString(key, null)?.let { toObj(it, clazz) }
                    ?: defaultValue

            else -> if (Parcelable::class.java.isAssignableFrom(clazz)) {
                val pc = clazz as Class<out Parcelable>
                mmkv.decodeParcelable(key, pc) as T? ?: defaultValue
            } else mmkv.decodeString(key, null)?.takeIf {
                // An empty stored string counts as missing, so defaultValue is returned without
                // calling toObj.
                it.isNotEmpty()
            }?.let { toObj(it, clazz) } ?: defaultValue
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val key = property.name
        when (value) {
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Parcelable -> mmkv.encode(key, value)
            is Set<*> -> {
                // A single non-String element sends the whole set to JSON: setOf(1, 2) is stored
                // as a JSON string, while setOf("a") is stored as a native string set, which
                // getValue tries first.
                if (value.any { it !is String }) {
                    mmkv.encode(key, toJson(value))
                } else {
                    mmkv.encode(key, value as Set<String>)
                }
            }

            else -> mmkv.encode(key, toJson(value))
        }
    }
}
