/*
 * Pairs a nullable pool string with a nullable integer pool size, both null by default.
 */
package pro.jc.core.origin.configuration.template

data class Fakedn(
    val ipPool: String? = null,
    val poolSize: Int? = null
)
