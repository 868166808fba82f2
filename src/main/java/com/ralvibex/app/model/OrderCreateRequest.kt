/*
 * Serializable order-creation request body; planId is sent under the JSON key plan_id.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * code defaults to null, so callers may leave it out.
 */
@Serializable
data class OrderCreateRequest(
    @SerialName("plan_id") val planId: Int,
    val period: String,
    val code: String? = null,
)
