/*
 * Turns the proxy manager's config list into the node-list screen state, and lets the user refresh
 * subscriptions, run latency measurements and pick a group or node. The init collector reshapes
 * each proxy manager emission into sorted node groups and keeps the chosen group by id.
 * refreshSubscribe fetches groups from the remote repository and parses each group's node lines on
 * the IO dispatcher. It then hands configs that have nodes to the proxy manager, and those configs
 * come back through that same collector. Both refresh calls do nothing while a subscribe refresh
 * or a measurement is running, as read from the shared state.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvibex.app.model.SubscribeInfoResponse
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import pro.jc.core.config.model.JCConfig
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.ng.NgVpnNodeParser
import pro.jc.core.subscribe.JCSubscribePlatform
import pro.jc.core.subscribe.JCSubscribeSource
import pro.jc.core.subscribe.JCSubscribeTarget
import pro.jc.core.subscribe.model.JCXrayNode
import pro.jc.proxy.ProxyAppConfig
import pro.jc.proxy.ProxyConfigsUiState
import pro.jc.proxy.ProxyManager

import timber.log.Timber

class NodesViewModel(
    private val remoteRepository: RemoteRepository,
    private val proxyManager: ProxyManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(NodesUiState())
    val uiState: StateFlow<NodesUiState> = _uiState.asStateFlow()

    /**
     * The collector runs in viewModelScope, so it stops when the view model is cleared, and it
     * rebuilds all groups on every emission.
     */
    init {
        proxyManager.uiState.onEach { proxyUiState ->
            val measuring = proxyUiState.measuresState.isMeasuring
            val configs = proxyUiState.configsUiStates
            val mapperGroups = mapperToNodeGroups(configs)
            _uiState.updateAndGet { state ->
                // Keep the selected group, otherwise fall back to the active proxy config
                val currentId = state.currentGroup?.id ?: proxyUiState.appProxyUiState.cid
                state.copy(
                    isGatewayMeasuring = measuring,
                    nodeGroupState = mapperGroups,
                    currentGroup = mapperGroups.find { it.id == currentId }
                )
            }
        }.launchIn(viewModelScope)
    }

    fun refreshMeasure() {
        val st = _uiState.value
        if (st.isSubscribeRefreshing || st.isGatewayMeasuring) return

        val cid = st.currentGroup?.id
        // No flag is raised here; isGatewayMeasuring turns true only when the proxy manager's
        // measuresState reports it through the init collector.
        proxyManager.measureWithConfig(cid ?: "")
    }

    fun refreshSubscribe() {
        val st = _uiState.value
        if (st.isSubscribeRefreshing || st.isGatewayMeasuring) return

        remoteRepository
            .subscribe()
            .onStart {
                // Raised in onStart so the flag is already set before the first response is
                // handled.
                _uiState.updateAndGet { it.copy(isSubscribeRefreshing = true) }
            }
            .onEach { response ->

                if (!response.isGatewaySuccess()) {
                    _uiState.updateAndGet {
                        // On a gateway failure the server message is shown, or a fallback text
                        // with the code when the message is blank, and no configs are added for
                        // this response.
                        it.copy(isSubscribeRefreshing = false, fetchError = response.message.ifBlank { "加载失败（code=${response.code}）" })
                    }
                    return@onEach
                }
                val subscribeData = response.data.orEmpty()
                // Only when no config is active yet, the first available group becomes active with
                // a null node id and its own type; for groups [A unavailable, B available], B is
                // chosen.
                if (ProxyAppConfig.activeConfigId.isEmpty()) {
                    val firstOrNull = subscribeData.firstOrNull { it.isAvailable }
                    if (firstOrNull != null) {
                        Timber.d("设置默认的 ${firstOrNull.id}")
                        if (firstOrNull.id != null && firstOrNull.id.toString().isNotEmpty()) {
                            proxyManager.setAppProxyState(
                                firstOrNull.id.toString(), null, firstOrNull.type
                            )
                        }
                    }
                }
                // Groups whose lines parse to nothing, including lines whose parsing failed, are
                // never added.
                mapGroupsToJCConfigs(subscribeData).forEach { config ->
                    if (config.nodes.isNotEmpty()) {
                        proxyManager.addConfig(config)
                    }
                }
                // A successful refresh clears any earlier error.
                _uiState.updateAndGet { it.copy(isSubscribeRefreshing = false, fetchError = null) }
            }
            .launchIn(viewModelScope)
    }

    fun selectGatewayNodeLine(groupId: String, nodeId: String, nodeType: String): Boolean {
        proxyManager.setAppProxyState(groupId, nodeId, nodeType)
        // The result is always true, whatever the proxy manager call does.
        return true
    }

    /**
     * An unknown id leaves currentGroup null.
     */
    fun selectNodeGroup(id: String) {
        _uiState.updateAndGet { uiState ->
            val group = uiState.nodeGroupState.find { it.id == id }
            uiState.copy(currentGroup = group)
        }
    }

    /**
     * 分组 → [JCConfig]。
     */
    private suspend fun mapGroupsToJCConfigs(groups: List<SubscribeInfoResponse>): List<JCConfig> =
        groups.map { mapGroupToJCConfig(it) }

    /**
     * A parse failure is swallowed into an empty node list; the whole group is serialized into
     * value so mapperToNodeGroups can read its type and status back.
     */
    private suspend fun mapGroupToJCConfig(group: SubscribeInfoResponse): JCConfig {
        val nodes = runCatching { extractNodes(group.node.orEmpty()) }.getOrNull().orEmpty()
        return JCConfig(
            id = group.id.toString(),
            title = group.name.toString(),
            platform = JCSubscribePlatform.Xray,
            source = JCSubscribeSource.Content,
            target = JCSubscribeTarget.Content,
            value = Json.encodeToString(group),
            nodes = nodes,
        )
    }

    /**
     * 在 IO 线程用 [NgVpnNodeParser.parseLines] 解析订阅行。
     */
    private suspend fun extractNodes(lines: List<String>): List<JCConfigNode> {
        return withContext(Dispatchers.IO) {
            NgVpnNodeParser.parseLines(lines)
        }
    }

    /**
     * Only Xray nodes are kept, and other node kinds are dropped. Region is the first two
     * characters of the remark, so "HK-01" gives "HK". The title gets the node count appended, as
     * in "Tokyo(3)". Groups are sorted by id as strings, so "10" comes before "9".
     */
    private fun mapperToNodeGroups(configs: List<ProxyConfigsUiState>): List<NodeGroupState> {
        return configs
            .map { configState ->
                val nodes = configState.nodes.mapNotNull { nodeState ->
                    when (val pn = nodeState.node.platformNode) {
                        is JCXrayNode -> NodeItemState(
                            id = nodeState.node.uid,
                            name = pn.remark ?: "",
                            region = (pn.remark ?: "").take(2),
                            latency = nodeState.measure.measure,
                            origin = nodeState.node.origin,
                            protocols = listOf(pn.protocol)
                        )

                        else -> null
                    }
                }
                // Reads back the JSON that mapGroupToJCConfig stores in value; a config from any
                // other source has none, so its group gets no type and status 0.
                val data = runCatching { Json.decodeFromString<SubscribeInfoResponse>(configState.config.value) }.getOrNull()
                NodeGroupState(
                    id = configState.config.id,
                    type = data?.type ?: "",
                    status = data?.status ?: 0,
                    title = configState.config.title + "(${nodes.size})",
                    nodes = nodes
                )
            }
            .sortedBy { it.id }
    }
}
