package com.ralvibex.app.model

import kotlinx.serialization.Serializable

// 登出响应
@Serializable
data class LogoutResponse(
    val reserved: String? = null  // 预留字段
)
