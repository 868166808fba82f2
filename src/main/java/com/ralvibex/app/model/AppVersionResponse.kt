/*
 * Holds decoded version data; absent keys, including the Int type, decode as null.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponse(
    val version: String? = null,
    val type: Int? = null,
    val download: String? = null
)
