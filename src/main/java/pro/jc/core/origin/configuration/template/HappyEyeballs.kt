/*
 * Groups four nullable tuning values, three integers and one Boolean, all null by default.
 */
package pro.jc.core.origin.configuration.template

data class HappyEyeballs(
    val interleave: Int? = null,
    val maxConcurrentTry: Int? = null,
    val prioritizeIPv6: Boolean? = null,
    val tryDelayMs: Int? = null
)
