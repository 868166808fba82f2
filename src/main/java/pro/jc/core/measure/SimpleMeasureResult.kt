/*
 * Common contract for measurement results: each implementation reports one delay value.
 */
package pro.jc.core.measure

interface SimpleMeasureResult {
    val delay: Long
}
