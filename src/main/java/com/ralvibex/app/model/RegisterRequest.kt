/*
 * Registration body serialized with snake_case keys for both codes; every field except emailCode
 * must be supplied.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val email: String,
    val password: String,
    @SerialName("email_code") val emailCode: String = "",
    @SerialName("invite_code") val inviteCode: String,
)
