/*
 * Holds one order entry decoded from JSON with kotlinx.serialization, mapping the snake_case keys
 * to Kotlin properties.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to that default instead of
 * failing.
 */
@Serializable
data class OrderListItemDto(
    @SerialName("trade_no")
    val tradeNo: String = "",
    @SerialName("plan_id")
    val planId: Int = 0,
    val period: String = "",
    @SerialName("period_name")
    val periodName: String = "",
    @SerialName("total_amount")
    val totalAmount: Long? = null,
    val status: Int? = null,
    @SerialName("status_text")
    val statusText: String? = null,
    @SerialName("created_at")
    val createdAt: Long? = null
)
