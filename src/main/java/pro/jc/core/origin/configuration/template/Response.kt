package pro.jc.core.origin.configuration.template

/**
 * Blackhole answer; type "http" sends an HTTP 403 before closing, null closes silently.
 */
data class Response(
    val type: String? = null
)
