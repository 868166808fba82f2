/*
 * Immutable home-screen snapshot: every field has a default, so HomeUiState() gives a disconnected
 * state with a placeholder uptime, free-user banner text, no node row, no banners and no quick
 * links.
 */
package com.ralvibex.app.ui.viewmodel

import pro.jc.core.proxy.model.state.ConnectState

data class HomeUiState(
    val connectState: ConnectState = ConnectState.DisConnect,
    val powerAppearsOn: Boolean = false,
    val uptimeLabel: String = "-- : -- : --",
    val connectHint: String = "点击连接",
    val tunGlobalSelected: Boolean = false,
    val nodeRow: NodeItemState? = null,
    val subscriptionBannerTitle: String = "免费用户",
    val subscriptionBannerDetail: String = "永久免费",
    val subscriptionBannerButtonLabel: String = "升级VIP",
    val banners: List<HomeBannerUi> = emptyList(),
    val quickLinks: HomeSettingQuickLinksUi? = null,
)
