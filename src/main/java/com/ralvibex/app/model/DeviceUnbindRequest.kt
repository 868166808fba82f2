package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @b_api_req 请求体
 *
 * | 字段名        | 类型 | 说明        |
 * |---------------|------|-------------|
 * | equipment_id | str  | 设备id      |
 * | type | str  |       |
 */
@Serializable
data class DeviceUnbindRequest(
    @SerialName("equipment_id") val equipmentId: String,
    val type: String
)
