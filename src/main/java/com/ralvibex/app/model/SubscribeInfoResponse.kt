package com.ralvibex.app.model

import kotlinx.serialization.Serializable

/**
 * 订阅信息响应
 */
@Serializable
data class SubscribeInfoResponse(
    /** 订阅 ID */
    val id: Int? = null,
    /** 订阅类型 */
    val type: String? = null,
    /** 订阅状态 */
    val status: Int? = null,
    /** 订阅名称 */
    val name: String? = null,
    /** 节点名称列表 */
    val node: List<String>? = null,
) {
    /** 是否有有效订阅（status 为 1） */
    val isAvailable: Boolean
        get() = status != null && status == 1
}
