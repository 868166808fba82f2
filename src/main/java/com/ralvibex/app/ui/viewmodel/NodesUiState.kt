/*
 * State of the nodes screen; with all defaults it starts idle, without an error and empty.
 */
package com.ralvibex.app.ui.viewmodel

data class NodesUiState(
    val isSubscribeRefreshing: Boolean = false,
    val isGatewayMeasuring: Boolean = false,
    val fetchError: String? = null,
    val nodeGroupState: List<NodeGroupState> = emptyList(),
    val currentGroup: NodeGroupState? = null
)
