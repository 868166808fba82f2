/*
 * Serializable body holding one email field, which is written under the same JSON key.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class SendCodeRequest(
    val email: String,
)
