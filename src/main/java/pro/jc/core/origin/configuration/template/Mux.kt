/*
 * Pairs a nullable concurrency count with a nullable enabled flag, both null by default.
 */
package pro.jc.core.origin.configuration.template

data class Mux(
    val concurrency: Int? = null,
    val enabled: Boolean? = null
)
