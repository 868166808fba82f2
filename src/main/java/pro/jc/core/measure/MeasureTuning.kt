/*
 * Holds one validated set of measurement settings: parallelism, batching, readiness wait, warmup,
 * and how many samples are taken and how they are combined. The init block rejects out-of-range
 * values at construction, so every instance already meets those bounds. The companion offers three
 * fixed presets and forDevice, which builds a profile from the processor count and whether a VPN
 * is connected.
 */
package pro.jc.core.measure

data class MeasureTuning(
    val concurrency: Int,
    val batchSize: Int,
    val maxParallelProbes: Int,
    val globalMaxParallelProbes: Int = 1,
    val readyTimeoutMs: Long = DEFAULT_READY_TIMEOUT_MS,
    val useWarmup: Boolean = true,
    val measuredSampleCount: Int = DEFAULT_MEASURED_SAMPLE_COUNT,
    val sampleAggregation: MeasureSampleAggregation = MeasureSampleAggregation.MIN,
    val interSampleDelayMs: Long = DEFAULT_INTER_SAMPLE_DELAY_MS,
) {
    /**
     * Derived on each read as the product of the two factors; the defaults give 2 * 3 = 6, and the
     * throughput preset gives 4 * 10 = 40.
     */
    val effectiveOutboundSlots: Int
        get() = concurrency * batchSize

    /**
     * Each require throws IllegalArgumentException; a readyTimeoutMs below 500 and a zero sample
     * count are refused, while a zero inter-sample delay is allowed.
     */
    init {
        require(concurrency >= 1) { "concurrency must be >= 1" }
        require(batchSize >= 1) { "batchSize must be >= 1" }
        require(maxParallelProbes >= 1) { "maxParallelProbes must be >= 1" }
        require(globalMaxParallelProbes >= 1) { "globalMaxParallelProbes must be >= 1" }
        require(readyTimeoutMs >= 500) { "readyTimeoutMs must be >= 500" }
        require(measuredSampleCount >= 1) { "measuredSampleCount must be >= 1" }
        require(interSampleDelayMs >= 0) { "interSampleDelayMs must be >= 0" }
    }

    companion object {
        const val DEFAULT_CONCURRENCY = 2
        const val DEFAULT_BATCH_SIZE = 3
        const val DEFAULT_MAX_PARALLEL_PROBES = 1
        const val DEFAULT_GLOBAL_MAX_PARALLEL_PROBES = 1
        /**
         * Upper cap that forDevice applies to globalMaxParallelProbes.
         */
        const val OPTIMAL_GLOBAL_PARALLEL_PROBES = 2
        const val DEFAULT_READY_TIMEOUT_MS = 2_000L
        /**
         * Longer readiness wait that forDevice picks when vpnConnected is true.
         */
        const val VPN_READY_TIMEOUT_MS = 4_000L
        const val DEFAULT_MEASURED_SAMPLE_COUNT = 2
        const val DEFAULT_INTER_SAMPLE_DELAY_MS = 50L

        /**
         * Takes three samples, combines them by median and waits 100 ms between them;
         * accuracySingle differs only in running one slot instead of six.
         */
        val accurate = MeasureTuning(
            concurrency = 2,
            batchSize = 3,
            maxParallelProbes = 1,
            globalMaxParallelProbes = 1,
            readyTimeoutMs = DEFAULT_READY_TIMEOUT_MS,
            useWarmup = true,
            measuredSampleCount = 3,
            sampleAggregation = MeasureSampleAggregation.MEDIAN,
            interSampleDelayMs = 100L,
        )
        val accuracySingle = MeasureTuning(
            concurrency = 1,
            batchSize = 1,
            maxParallelProbes = 1,
            globalMaxParallelProbes = 1,
            readyTimeoutMs = DEFAULT_READY_TIMEOUT_MS,
            useWarmup = true,
            measuredSampleCount = 3,
            sampleAggregation = MeasureSampleAggregation.MEDIAN,
            interSampleDelayMs = 100L,
        )
        /**
         * Skips warmup, takes a single sample with no gap, and raises both probe limits to ten.
         */
        val throughput = MeasureTuning(
            concurrency = 4,
            batchSize = 10,
            maxParallelProbes = 10,
            globalMaxParallelProbes = 10,
            readyTimeoutMs = DEFAULT_READY_TIMEOUT_MS,
            useWarmup = false,
            measuredSampleCount = 1,
            sampleAggregation = MeasureSampleAggregation.MIN,
            interSampleDelayMs = 0L,
        )

        fun forDevice(vpnConnected: Boolean = false): MeasureTuning {
            val cores = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
            // Example: 8 cores give concurrency 2 and globalParallel 2; 2 cores give 1 and 1.
            val concurrency = if (cores >= 4) 2 else 1
            // Clamped to 1..2; since concurrency is already 1 or 2, this always equals
            // concurrency.
            val globalParallel = concurrency.coerceAtMost(OPTIMAL_GLOBAL_PARALLEL_PROBES).coerceAtLeast(1)
            // With a VPN, batches shrink to one and the readiness wait doubles to 4000 ms; the
            // other fields match the companion defaults.
            return MeasureTuning(
                concurrency = concurrency,
                batchSize = if (vpnConnected) 1 else DEFAULT_BATCH_SIZE,
                maxParallelProbes = 1,
                globalMaxParallelProbes = globalParallel,
                readyTimeoutMs = if (vpnConnected) VPN_READY_TIMEOUT_MS else DEFAULT_READY_TIMEOUT_MS,
                useWarmup = true,
                measuredSampleCount = DEFAULT_MEASURED_SAMPLE_COUNT,
                sampleAggregation = MeasureSampleAggregation.MIN,
                interSampleDelayMs = DEFAULT_INTER_SAMPLE_DELAY_MS,
            )
        }
    }
}
