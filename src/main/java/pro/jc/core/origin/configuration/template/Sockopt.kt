/*
 * Holds an optional domainStrategy string and a HappyEyeballs part, each null when not supplied.
 */
package pro.jc.core.origin.configuration.template

data class Sockopt(
    val domainStrategy: String? = null,
    val happyEyeballs: HappyEyeballs? = null,
)
