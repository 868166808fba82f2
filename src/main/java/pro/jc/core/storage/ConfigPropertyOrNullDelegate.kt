/*
 * Nullable counterpart of ConfigPropertyDelegate that stores a delegated property in MMKV under
 * the property's name. Assigning null removes the entry, and a read of a missing key returns
 * defaultValue, which may itself be null. Reads dispatch on clazz, and writes dispatch on the
 * runtime type of the value, with toJson and toObj handling anything MMKV cannot encode directly.
 * Several decode branches return null early, before the final cast, when neither MMKV nor
 * defaultValue yields a value.
 */
package pro.jc.core.storage

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class ConfigPropertyOrNullDelegate<T>(
    private val mmkv: MMKV,
    private val defaultValue: T?,
    private val clazz: Class<T>, // 用于类型恢复
    private val toJson: (T) -> String,
    private val toObj: (String, Class<T>) -> T
) {
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val key = property.name
        // Presence is checked before decoding because the primitive decoders return zero values
        // for a missing key.
        if (!mmkv.containsKey(key)) {
            return defaultValue
        }
        return when (clazz) {
            Boolean::class.java, Boolean::class.javaPrimitiveType ->
                mmkv.decodeBool(key)

            Int::class.java, Int::class.javaPrimitiveType ->
                mmkv.decodeInt(key)

            Long::class.java, Long::class.javaPrimitiveType ->
                mmkv.decodeLong(key)

            Float::class.java, Float::class.javaPrimitiveType ->
                mmkv.decodeFloat(key)

            Double::class.java, Double::class.javaPrimitiveType ->
                mmkv.decodeDouble(key)

            String::class.java ->
                mmkv.decodeString(key, defaultValue as? String) ?: return null

            ByteArray::class.java ->
                mmkv.decodeBytes(key, defaultValue as? ByteArray) ?: return null

            // A set with a non-String element was stored as JSON (see setValue).
            Set::class.java ->
                mmkv.decodeStringSet(key, null) ?: mmkv.decodeString(key, null)?.let { toObj(it, clazz) }
                    ?: defaultValue ?: return null

            else -> if (Parcelable::class.java.isAssignableFrom(clazz)) {
                val pc = clazz as Class<out Parcelable>
                (mmkv.decodeParcelable(key, pc)
                    ?: defaultValue) ?: return null
            } else mmkv.decodeString(key, null)?.takeIf {
                // An empty or absent string yields defaultValue, which may be null, instead of
                // calling toObj.
                it.isNotEmpty()
            }?.let { toObj(it, clazz) } ?: defaultValue
        } as T?
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        val key = property.name
        // Removing the key rather than storing a marker means the next read sees no entry and
        // returns defaultValue; with defaultValue "x", setting null and reading back gives "x",
        // not null.
        if (value == null) {
            mmkv.remove(key)
            return
        }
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
                // A set with any non-String element is stored whole as JSON; the getter tries a
                // native string set first, then this JSON form.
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
