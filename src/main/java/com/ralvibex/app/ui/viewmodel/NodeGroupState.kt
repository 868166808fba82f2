/*
 * Holds one node group's id, type, status code, title and its mixed rows.
 */
package com.ralvibex.app.ui.viewmodel

data class NodeGroupState(
    val id: String,
    val type: String,
    val status: Int,
    val title: String,
    val nodes: List<NodeUiState>
)
