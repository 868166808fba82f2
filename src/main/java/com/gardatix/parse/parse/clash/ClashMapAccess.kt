/*
 * Typed lookups over loosely typed Clash YAML maps: the lookup functions accept a null map or a
 * missing key and return null, or an empty list, instead of throwing when a value has an
 * unexpected type.
 */
package com.gardatix.parse.parse.clash

internal object ClashMapAccess {
    @Suppress("UNCHECKED_CAST")
    fun asMap(value: Any?): Map<String, Any?>? = value as? Map<String, Any?>

    @Suppress("UNCHECKED_CAST")
    fun asList(value: Any?): List<Any?>? = value as? List<Any?>

    /**
     * Empty strings count as absent, which lets callers chain ?: across alternative keys; booleans
     * and numbers come back as text.
     */
    fun string(map: Map<String, *>?, key: String): String? = when (val v = map?.get(key)) {
        is String -> v.ifEmpty { null }
        is Boolean -> v.toString()
        is Number -> v.toString()
        else -> null
    }

    /**
     * Numbers are truncated by toInt, so 8443.9 gives 8443.
     */
    fun int(map: Map<String, *>?, key: String): Int? = when (val v = map?.get(key)) {
        is Number -> v.toInt()
        is String -> v.toIntOrNull()
        else -> null
    }

    fun bool(map: Map<String, *>?, key: String): Boolean? = when (val v = map?.get(key)) {
        is Boolean -> v
        is String -> when (v.lowercase()) {
            "true", "1", "yes" -> true
            "false", "0", "no" -> false
            else -> null
        }
        is Number -> v.toInt() != 0
        else -> null
    }

    fun stringList(map: Map<String, *>?, key: String): List<String> {
        return when (val v = map?.get(key)) {
            is List<*> -> v.mapNotNull { it?.toString() }
            is String -> v.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            else -> emptyList()
        }
    }
}
