/*
 * Serializable login payload holding the required, non-null email and password strings.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String
)
