/*
 * Holds decoded settings; every field defaults to null, so missing keys still decode.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class AppSettingResponse(
    val official_url: String? = null,
    val tg_group: String? = null,
    val kefu_url: String? = null,
    val app_url: String? = null
)
