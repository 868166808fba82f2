/*
 * Serializable cancel-order response; its single nullable reserved field defaults to null.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderCancelResponse(
    val reserved: String? = null
)
