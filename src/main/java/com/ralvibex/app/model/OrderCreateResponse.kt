/*
 * Serializable order-creation response that reads trade_no into tradeNo, which is null when that
 * key is absent.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderCreateResponse(
    @SerialName("trade_no") val tradeNo: String? = null,
)
