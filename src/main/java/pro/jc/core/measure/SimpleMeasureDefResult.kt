/*
 * Minimal result carrying only a delay, with no further statistics.
 */
package pro.jc.core.measure

data class SimpleMeasureDefResult(
    override val delay: Long
) : SimpleMeasureResult
