/*
 * Holds account fields decoded from JSON, every one optional and defaulting to null, with derived
 * plan and expiry checks.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoResponse(
    val email: String? = null,
    val plan_id: Long? = null,
    val expired_at: Long? = null,
    val balance: Long? = null,
    val commission_balance: Long? = null,
    val transfer_enable: Long? = null,
    val used_traffic: Long? = null,
    val invite_code: String? = null,
) {
    /**
     * A null plan_id makes this and isVIPPlan both false.
     */
    val isFreePlan: Boolean
        get() = plan_id == 0L || plan_id == 2L

    val isVIPPlan: Boolean
        get() = plan_id == 1L

    /**
     * expired_at is read as seconds and scaled to milliseconds before comparing with the clock; a
     * null, zero or negative value counts as expired.
     */
    val isExpired: Boolean
        get() = expired_at == null || expired_at <= 0L || expired_at * 1000L < System.currentTimeMillis()
}
