/*
 * Serializes a trade number and payment method as trade_no and method.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderPayRequest(
    @SerialName("trade_no")
    val tradeNo: String,
    val method: Int
)
