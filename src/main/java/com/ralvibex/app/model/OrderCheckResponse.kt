/*
 * Serializable order-check response holding one optional reserved string, null when absent.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderCheckResponse(
    val reserved: String? = null
)
