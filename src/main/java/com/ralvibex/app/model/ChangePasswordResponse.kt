package com.ralvibex.app.model

import kotlinx.serialization.Serializable

/**
 * 修改密码响应；reserved defaults to null, so an empty object decodes.
 */
@Serializable
data class ChangePasswordResponse(
    val reserved: String? = null,
)
