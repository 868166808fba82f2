/*
 * Describes one invite commission record; every field has a default, so keys absent from the input
 * still decode.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteCommissionItem(
    val id: Long = 0L,
    val trade_no: String? = null,
    val get_amount: Long? = null,
    val order_amount: Long? = null,
    val created_at: Long? = null,
)
