package com.ralvibex.app.model

import kotlinx.serialization.Serializable

/**
 * 发送验证码响应
 */
@Serializable
data class SendCodeResponse(
    /** 预留字段 */
    val reserved: String? = null,
)
