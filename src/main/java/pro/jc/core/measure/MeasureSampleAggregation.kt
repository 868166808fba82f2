/*
 * Lists two ways of reducing repeated samples to one value: minimum or median.
 */
package pro.jc.core.measure

enum class MeasureSampleAggregation {
    MIN,
    MEDIAN,
}
