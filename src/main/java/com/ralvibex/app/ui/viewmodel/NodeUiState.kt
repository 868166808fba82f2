/*
 * Sealed base type that lets one list hold both item and title rows.
 */
package com.ralvibex.app.ui.viewmodel

sealed class NodeUiState
