/*
 * Serializable coupon-check reply whose fields all have defaults, so missing JSON keys decode as
 * zero or an empty string.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponCheckResponse(
    val type: Int = 0,
    val value: Long = 0,
    val code: String = ""
)
