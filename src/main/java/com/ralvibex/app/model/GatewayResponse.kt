/*
 * Generic serializable envelope: message also decodes from "msg" or "detail" keys and defaults to
 * empty.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class GatewayResponse<out T>(
    val code: Int,
    @JsonNames("msg", "detail")
    val message: String = "",
    val data: T? = null,
)
