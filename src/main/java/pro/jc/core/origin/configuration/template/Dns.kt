/*
 * Holds an untyped server list and a string-to-string hosts map, both nullable and null by
 * default.
 */
package pro.jc.core.origin.configuration.template

data class Dns(
    val servers: List<Any>? = null,
    val hosts: Map<String, String>? = null
)
