/*
 * Measures TCP latency for Xray nodes picked from the loaded configs and publishes progress into a
 * state flow the caller supplies. measures first resets the flow to one pending entry per node. It
 * then sends the nodes through a channel to at most twenty workers, each of which stores its
 * result and swaps it into the flow. finishBatch fills in any entries still pending from stored
 * results and clears the shared isMeasuring flag. Every flow update is a read-copy-compareAndSet
 * loop, so a write that races another is retried rather than lost.
 */
package pro.jc.core.ng

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import pro.jc.core.config.JCConfigManager
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.measure.SimpleMeasurer
import pro.jc.core.measure.storage.MeasureResultStorage
import pro.jc.core.proxy.model.state.JCMeasureState
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.model.JCXrayNode

object NgProxyMeasureManager: CoroutineScope by CoroutineScope(Dispatchers.IO) {
    private const val DEFAULT_TIMEOUT_MS = 5000
    private const val MAX_CONCURRENCY = 20

    /**
     * Lets only one batch run at a time, and clearing it makes workers stop pulling further nodes.
     */
    internal val isMeasuring = AtomicBoolean(false)

    fun measures(
        cids: List<String>,
        uids: List<String>,
        outState: MutableStateFlow<JCMeasuresState>,
        vpnConnected: Boolean = false
    ) = launch {
        // A call made while a batch is running returns at once and leaves outState unchanged.
        if (!isMeasuring.compareAndSet(false, true)) {
            return@launch
        }

        val nodes = getNodes(cids, uids)

        while (true) {
            val current = outState.value
            val nextStates = nodes.map { node ->
                JCMeasureState(
                    uid = node.uid,
                    measure = -1,
                )
            }
            val next = JCMeasuresState(
                cids = cids,
                count = 0,
                isMeasuring = true,
                states = nextStates,
            )
            // Retries if another writer changed the flow between read and set; the new state
            // replaces cids, count and every entry.
            if (outState.compareAndSet(current, next)) {
                break
            }
        }

        // With no matching nodes the batch still ends through finishBatch, so isMeasuring is
        // reset.
        if (nodes.isEmpty()) {
            finishBatch(outState)
            return@launch
        }

        // Unlimited capacity lets the producer enqueue every node without suspending, and closing
        // the channel ends each worker's loop once it is drained.
        val channel = Channel<JCConfigNode>(Channel.UNLIMITED)
        launch {
            for (node in nodes) {
                channel.send(node)
            }
            channel.close()
        }

        // Worker count is the smaller of 20 and the node count: 7 nodes give 7 workers, and 50
        // give 20.
        val workers = MAX_CONCURRENCY.coerceAtMost(nodes.size).coerceAtLeast(1)
        val jobs = List(workers) {
            launch {
                for (node in channel) {
                    // Checked before each node, so a cleared flag leaves the remaining nodes
                    // pending for finishBatch.
                    if (!isMeasuring.get()) {
                        break
                    }

                    val timeMillis = probeNode(node)
                    MeasureResultStorage.put(node.uid, timeMillis)

                    // Only the entry with this node's uid changes, and count is recomputed from
                    // the whole list, so it stays correct when updates race.
                    while (true) {
                        val current = outState.value
                        val nextStates = current.states.map { state ->
                            if (state.uid == node.uid) {
                                JCMeasureState(
                                    uid = node.uid,
                                    measure = timeMillis,
                                )
                            } else {
                                state
                            }
                        }
                        val next = current.copy(
                            count = nextStates.count { !it.isMeasuring },
                            states = nextStates
                        )
                        if (outState.compareAndSet(current, next)) {
                            break
                        }
                    }
                }
            }
        }

        // Waits for all workers, so finishBatch sees every recorded result.
        jobs.joinAll()
        finishBatch(outState)
    }

    private suspend fun probeNode(node: JCConfigNode): Long {
        // Non-Xray nodes and negative probe results are both reported as the timeout value.
        val xrayNode = node.platformNode as? JCXrayNode ?: return SimpleMeasurer.TIME_OUT_VALUE
        val ms = NgDelayProbe.tcping(xrayNode.address, xrayNode.port, DEFAULT_TIMEOUT_MS)
        return if (ms >= 0) {
            ms
        } else {
            SimpleMeasurer.TIME_OUT_VALUE
        }
    }

    private fun finishBatch(outState: MutableStateFlow<JCMeasuresState>) {
        while (true) {
            val current = outState.value
            // Nodes still pending take the stored result, or -2 if none was recorded
            val nextStates = current.states.map { state ->
                if (state.isMeasuring) {
                    JCMeasureState(
                        uid = state.uid,
                        measure = MeasureResultStorage.get(state.uid) ?: SimpleMeasurer.TIME_OUT_VALUE,
                    )
                } else {
                    state
                }
            }

            val next = current.copy(
                count = nextStates.count { !it.isMeasuring },
                isMeasuring = false,
                states = nextStates
            )
            if (outState.compareAndSet(current, next)) {
                break
            }
        }

        // Cleared only after the final state is published, so a new batch cannot reset the flow
        // before this one's result is written.
        isMeasuring.set(false)
    }

    /**
     * Keeps nodes whose config id is in cids and whose uid is in uids, then drops non-Xray ones,
     * in config-list order.
     */
    private fun getNodes(cids: List<String>, uids: List<String>) =
        JCConfigManager.configState.value.configs.filter {
            cids.contains(it.id)
        }.flatMap {
            it.nodes.filter { node ->
                uids.contains(node.uid)
            }
        }.filter {
            it.platform == JCSubscribePlatform.Xray
        }
}
