/*
 * Serializable login reply; both fields default to null, so either may be absent from the input.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val auth_data: String? = null,
    val token: String? = null
)
