package com.ralvibex.app.repository

import com.ralvibex.app.model.InviteCommissionItem
import com.ralvibex.app.model.InviteInfoResponse
import com.ralvibex.app.model.UserInfoResponse

/**
 * 当前会话：登录状态与已缓存的用户、邀请、返佣数据（来自 [com.ralvibex.app.storage.UserConfig]）。
 */
data class UserSessionState(
    val isLoggedIn: Boolean = false,
    val info: UserInfoResponse = UserInfoResponse(),
    val inviteInfo: InviteInfoResponse = InviteInfoResponse(),
    val inviteCommission: List<InviteCommissionItem> = emptyList(),
)
