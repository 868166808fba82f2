/*
 * Serializable payload holding one optional string, null when the field is absent.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class ForgetPasswordResponse(
    val reserved: String? = null,
)
