/*
 * Holds invite code, invite count, commission rate and balance; every field defaults to null, so
 * absent keys still decode.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteInfoResponse(
    val code: String? = null,
    val invite_count: Int? = null,
    val commission_rate: Float? = null,
    val commission_balance: Long? = null,
)
