package com.ralvibex.app.ui.viewmodel

/**
 * 个人中心快照。
 *
 * [displayName] 用户展示名。
 * [avatarLabel] 头像首字。
 */
data class MineUiState(
    val displayName: String = "—",
    val avatarLabel: String = "?",
    val subscriptionBannerTitle: String = "免费用户",
    val subscriptionBannerDetail: String = "永久免费",
    val accountBalance: String = "¥0.00",
    val commissionBalance: String = "¥0.00",
    val inviteCode: String = "—",
    val invitedCount: String = "—",
    val commissionRate: String = "—",
    val availableCommission: String = "—",
    val rebateRecords: List<MineRebateRecordUi> = emptyList(),
    val settingLinkRows: List<MineSettingLinkRowUi> = emptyList(),
    val reconnectState: Boolean = false,
)
