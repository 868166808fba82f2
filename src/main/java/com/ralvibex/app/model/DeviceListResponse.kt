/*
 * Serializable device-list reply with one optional string that stays null when the key is absent.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class DeviceListResponse(
    val reserved: String? = null,
)
