/*
 * Holds an optional sniffing switch and a list of destOverride strings, both null unless set.
 */
package pro.jc.core.origin.configuration.template

data class Sniffing(
    val destOverride: List<String>? = null,
    val enabled: Boolean? = null
)
