/*
 * Wraps one gRPC channel to a proxy core and offers suspend queries for system stats, cumulative
 * traffic totals and the outbound list, each run on the IO dispatcher through blocking stubs. The
 * stats, handler and routing stubs all share that channel, so once close has run none of these
 * queries can succeed. create builds the channel, and awaitReady can be polled first to wait for a
 * connection. RPC failures are logged and returned as null rather than thrown.
 */
package pro.jc.core.origin.manager

import com.alrevex.app.proxyman.SenderConfig
import com.alrevex.app.proxyman.command.HandlerServiceGrpc
import com.alrevex.app.proxyman.command.ListOutboundsRequest
import com.alrevex.app.router.command.RoutingServiceGrpc
import com.alrevex.app.stats.command.QueryStatsRequest
import com.alrevex.app.stats.command.Stat
import com.alrevex.app.stats.command.StatsServiceGrpc
import com.alrevex.app.stats.command.SysStatsRequest
import com.alrevex.app.stats.command.SysStatsResponse
import com.alrevex.core.OutboundHandlerConfig
import com.alrevex.core.proxySettingsOrNull
import com.alrevex.core.senderSettingsOrNull
import com.alrevex.proxy.trojan.ClientConfig
import io.grpc.ConnectivityState
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import java.io.Closeable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import pro.jc.core.log.JCLog
import pro.jc.core.proxy.model.state.JCOutboundsState
import pro.jc.core.proxy.model.state.TrafficState

/**
 * 通过 gRPC 查询核心的统计信息和出站配置
 */
class CoreStatsChannel(
    private val channel: ManagedChannel
) : Closeable {
    companion object {
        /**
         * Builds a plaintext channel with no TLS, and allows up to 5 retry attempts for each call.
         */
        fun create(host: String, port: Int): CoreStatsChannel {
            val channel = ManagedChannelBuilder
                .forAddress(host, port)
                .usePlaintext()
                .enableRetry()
                .maxRetryAttempts(5)
                .build()
            return CoreStatsChannel(channel)
        }
    }

    private val blockingStub = StatsServiceGrpc.newBlockingStub(channel)
    private val handleStub = HandlerServiceGrpc.newBlockingStub(channel)
    private val routingStub = RoutingServiceGrpc.newBlockingStub(channel)

    /**
     * getState(true) also asks an idle channel to start connecting, so this loop both triggers and
     * watches the connection. It polls every 200 ms, which is about 25 checks with the default
     * 5000 ms, and returns false if READY never appears before the deadline.
     */
    suspend fun awaitReady(timeoutMs: Long = 5000): Boolean = withContext(Dispatchers.IO) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            val state = channel.getState(true)
            if (state == ConnectivityState.READY) return@withContext true
            delay(200)
        }
        false
    }


    /**
     * Any exception from the call is logged and gives null.
     */
    suspend fun getSystemStats(): SysStatsResponse? = withContext(Dispatchers.IO) {
        runCatching {
            val request = SysStatsRequest.newBuilder().build()
            blockingStub.getSysStats(request)
        }.onFailure {
            JCLog.d("OriginVPN", "getSystemStats error $it")
        }.getOrNull()
    }

    // 专门用于实时流量查询的函数
    suspend fun getTraffic(): TrafficState? = withContext(Dispatchers.IO) {
        // 请求特定的 pattern，如 "outbound>>>proxy", 或不请求任何 pattern 然后过滤
        val request = QueryStatsRequest.newBuilder()
            .setPattern("outbound")
            .setReset(false) // 设为false，查询后流量不清零，返回累计值
            .build()
        val response = runCatching { blockingStub.queryStats(request) }
            .onFailure {
                JCLog.d("OriginVPN", "getTraffic error $it")
            }.getOrNull()
            ?: return@withContext null

        val stats: MutableList<Stat> = response.statList ?: return@withContext null // 例如: ["outbound>>>taobao>>>uplink", "outbound>>>taobao>>>downlink"]

        // 按上行、下行聚合流量数据
        val trafficMap = stats.groupBy { stat ->
            when {
                stat.name.endsWith("uplink") -> "uplink"
                stat.name.endsWith("downlink") -> "downlink"
                else -> "other"
            }
        }
        // A missing group, for example when no stat ends in "uplink", gives 0.
        val totalUplink = trafficMap["uplink"]?.sumOf { it.value } ?: 0L
        val totalDownlink = trafficMap["downlink"]?.sumOf { it.value } ?: 0L

        TrafficState(
            totalUplink,
            totalDownlink
        )
    }

    // 查询核心当前的出站列表
    suspend fun getOutbounds(): List<JCOutboundsState>? = withContext(Dispatchers.IO) {
        val request = ListOutboundsRequest.newBuilder()
            .build()
        val response = runCatching { handleStub.listOutbounds(request) }
            .onFailure {
                JCLog.d("OriginVPN", "getOutbounds error $it")
            }.getOrNull()
            ?: return@withContext null

        // Only the RPC sits inside runCatching, so an exception thrown while parsing an outbound
        // here is passed on to the caller.
        response.outboundsList.map { jcOutbound ->
            parseOutbound(jcOutbound)
        }
    }

    /**
     * Produces the raw proxy type, a readable proxy summary, the raw sender type, the SenderConfig
     * text or an empty string, and then the tag, comment and expire fields.
     */
    private fun parseOutbound(config: OutboundHandlerConfig) : JCOutboundsState{
        val proxySettings = config.proxySettingsOrNull
        val senderSettings = config.senderSettingsOrNull
        return JCOutboundsState(
            proxySettings?.type,
            proxySettings?.type.let {
                // The trojan case decodes the settings bytes and uses their text. Any other type,
                // including a null one, gives "Unknown: " followed by that type, for example
                // "Unknown: null".
                when (it) {
                    "xray.proxy.freedom.Config" -> "Freedom"
                    "xray.proxy.blackhole.Config" ->"Blackhole"
                    "xray.proxy.trojan.ClientConfig" -> ClientConfig.parseFrom(proxySettings!!.value).toString()
                    else -> "Unknown: ${proxySettings?.type}"
                }
            },
            senderSettings?.type,
            senderSettings?.takeIf {
                // Sender text is decoded only for this one type, and anything else gives an empty
                // string.
                it.type == "xray.app.proxyman.SenderConfig"
            }?.let {
                SenderConfig.parseFrom(it.value).toString()
            }?:"",
            config.tag,
            config.comment,
            config.expire
        )
    }

    override fun close() {
        // Blocks the calling thread for up to 5 seconds while the channel finishes its calls.
        channel.shutdown().awaitTermination(5, TimeUnit.SECONDS)
    }
}
