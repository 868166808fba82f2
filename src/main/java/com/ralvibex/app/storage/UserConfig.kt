/*
 * Keeps the user's device identity, session tokens and cached profile and invite data in the MMKV
 * store "user".
 */
package com.ralvibex.app.storage

import com.ralvibex.app.model.InviteCommissionItem
import com.ralvibex.app.model.InviteInfoResponse
import com.ralvibex.app.model.UserInfoResponse

object UserConfig : MmkvStore() {
    override val mmapId: String = "user"

    var deviceType by stringField("1")
    var deviceId by stringField()
    var deviceName by stringField()
    var token by stringField()
    var authToken by stringField()
    var userInfo by jsonField(UserInfoResponse())
    var inviteInfo by jsonField(InviteInfoResponse())
    var inviteCommission by jsonField(emptyList<InviteCommissionItem>())

    /**
     * Logged in only when both tokens are non-empty; one token alone is not enough.
     */
    fun isLoggedIn(): Boolean = token.isNotEmpty() && authToken.isNotEmpty()
}
