/*
 * Node list row for one node, with region, latency, origin and protocols.
 */
package com.ralvibex.app.ui.viewmodel

data class NodeItemState(
    val id: String,
    val name: String,
    val region: String,
    val latency: Long,
    val origin: String,
    val protocols: List<String>
) : NodeUiState()
