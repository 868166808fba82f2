/*
 * Serializable request pairing a coupon code with a plan; planId is written to JSON as plan_id.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CouponCheckRequest(
    val code: String,
    @SerialName("plan_id") val planId: Int,
)
