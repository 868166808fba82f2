/*
 * Holds all configs as one immutable state value; the list defaults to empty.
 */
package pro.jc.core.config.model

data class JCConfigState(
    val configs: List<JCConfig> = listOf(),
)
