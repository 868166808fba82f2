package pro.jc.core.origin.configuration.template

/**
 * Rules are matched in order; traffic no rule matches goes to the first outbound.
 */
data class Routing(
    val domainStrategy: String? = null,
    val rules: List<Rule>? = null
)
