/*
 * Heading row in a node list, pairing a title text with a number.
 */
package com.ralvibex.app.ui.viewmodel

data class NodeTitleState(
    val title: String,
    val number: Int
) : NodeUiState()
