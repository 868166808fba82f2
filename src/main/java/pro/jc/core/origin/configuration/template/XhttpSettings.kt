/*
 * Groups a path, mode, host and Headers; each defaults to null, so a partial set of values still
 * constructs.
 */
package pro.jc.core.origin.configuration.template

data class XhttpSettings(
    val path: String? = null,
    val mode: String? = null,
    val host: String? = null,
    val headers: Headers? = null
)
