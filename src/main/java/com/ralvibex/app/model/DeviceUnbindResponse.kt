package com.ralvibex.app.model

import kotlinx.serialization.Serializable

/**
 * @b_api_resp 返回体
 */
@Serializable
data class DeviceUnbindResponse(
    val reserved: String? = null
)
