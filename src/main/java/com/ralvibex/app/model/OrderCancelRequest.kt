package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 取消订单请求
 */
@Serializable
data class OrderCancelRequest(
    @SerialName("trade_no") val tradeNo: String   // 订单编号，必填
)
