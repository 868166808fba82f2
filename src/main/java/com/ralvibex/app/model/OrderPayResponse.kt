/*
 * Carries an order's trade number and payment URL, as decoded from a JSON reply.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so both JSON keys must be present to decode.
 */
@Serializable
data class OrderPayResponse(
    @SerialName("trade_no") val tradeNo: String,
    @SerialName("pay_url") val payUrl: String
)
