/*
 * Turns session, invite, commission and app-setting data into display strings for MineUiState.
 * toMineUiState is the entry point used by the view model, and the private helpers format cents as
 * yuan, rates as percentages, timestamps as dates and URLs as link rows. Missing values mostly
 * show "—".
 */
@file:JvmName("MineViewModelKt")

package com.ralvibex.app.ui.viewmodel

import com.ralvibex.app.model.AppSettingResponse
import com.ralvibex.app.model.InviteCommissionItem
import com.ralvibex.app.repository.UserSessionState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/**
 * Sorts newest first, treating a null created_at as 0 so those records go last, with ties broken
 * by descending id. A blank or null trade_no shows as "#<id>".
 */
private fun toRebateRecordUiList(items: List<InviteCommissionItem>): List<MineRebateRecordUi> {
    return items
        .sortedWith(
            compareByDescending<InviteCommissionItem> { it.created_at ?: 0L }
                .thenByDescending { it.id },
        )
        .map { item ->
            val idPart = item.trade_no?.trim().orEmpty().ifEmpty { "#${item.id}" }
            MineRebateRecordUi(
                idShort = idPart,
                rebate = toRebateGainDisplay(item.get_amount ?: 0L),
                orderSummary = "订单金额 ${centsToPlainYuan(item.order_amount ?: 0L)}",
                date = formatInviteCommissionTime(item.created_at ?: 0L),
            )
        }
}

private fun toRebateGainDisplay(cents: Long): String {
    // Cents become yuan with two decimals, for example 1234 becomes "+¥12.34".
    return String.format(Locale.CHINA, "+¥%.2f", cents / 100.0)
}

private fun centsToPlainYuan(cents: Long): String {
    return String.format(Locale.CHINA, "¥%.2f", cents / 100.0)
}

private fun formatInviteCommissionTime(ts: Long): String {
    // Zero or negative timestamps show a dash. Other values use the default time zone without zero
    // padding, for example "2024/3/5".
    if (ts <= 0L) return "—"
    val millis = toCreatedAtMillis(ts)
    return SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(Date(millis))
}

private fun toMineSettingLinkRows(setting: AppSettingResponse?): List<MineSettingLinkRowUi> {
    // Only trimmed, non-empty URLs become rows, in a fixed order: official site, TG group, online
    // support, recommended app. Absent fields are skipped.
    if (setting == null) {
        return emptyList()
    }
    val rows = buildList {
        setting.official_url?.trim()?.takeIf { it.isNotEmpty() }?.let { url ->
            add(
                MineSettingLinkRowUi(
                    label = "官网",
                    url = url,
                ),
            )
        }
        setting.tg_group?.trim()?.takeIf { it.isNotEmpty() }?.let { url ->
            add(
                MineSettingLinkRowUi(
                    label = "TG群组",
                    url = url,
                ),
            )
        }
        setting.kefu_url?.trim()?.takeIf { it.isNotEmpty() }?.let { url ->
            add(
                MineSettingLinkRowUi(
                    label = "在线客服",
                    url = url,
                ),
            )
        }
        setting.app_url?.trim()?.takeIf { it.isNotEmpty() }?.let { url ->
            add(
                MineSettingLinkRowUi(
                    label = "推荐应用",
                    url = url,
                ),
            )
        }
    }
    return rows
}

internal fun UserSessionState.toMineUiState(
    setting: AppSettingResponse?,
    toggleSetting: MineToggleUiState,
): MineUiState {
    val user = info
    val email = user.email?.trim().orEmpty()
    val userEmail = email.ifEmpty { "—" }
    // Uses the uppercased first character of the trimmed email, or "?" when the email is empty.
    val avatarLabel = email.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
    val userBalance = toDisplayYuan(user.balance)
    val commissionYuan = toDisplayYuan(user.commission_balance)
    // The invite-info code wins over the user's own invite_code, and a dash is used when both are
    // blank.
    val inviteCodeFmt = inviteInfo.code?.trim()?.takeIf { it.isNotEmpty() }
        ?: user.invite_code?.trim()?.takeIf { it.isNotEmpty() }
        ?: "—"
    val invitedCount = inviteInfo.invite_count?.toString() ?: "—"
    // 本月返利：优先取邀请信息中的佣金余额，缺省时用用户佣金余额
    val monthRebateCentsFallback = inviteInfo.commission_balance ?: user.commission_balance
    val subscriptionLabels = user.toSubscriptionBannerLabels()
    return MineUiState(
        displayName = userEmail,
        avatarLabel = avatarLabel,
        subscriptionBannerTitle = subscriptionLabels.title,
        subscriptionBannerDetail = subscriptionLabels.detail,
        accountBalance = userBalance,
        commissionBalance = commissionYuan,
        inviteCode = inviteCodeFmt,
        invitedCount = invitedCount,
        commissionRate = toCommissionRatePercent(inviteInfo.commission_rate),
        availableCommission = toDisplayYuan(monthRebateCentsFallback),
        rebateRecords = toRebateRecordUiList(inviteCommission),
        settingLinkRows = toMineSettingLinkRows(setting),
        reconnectState = toggleSetting.reconnectState,
    )
}

private fun toDisplayYuan(cents: Long?): String {
    // Null is treated as zero and shows as "¥0.00". For example 505 becomes "¥5.05".
    val safeCents = cents ?: 0L
    val yuan = safeCents / 100.0
    return String.format(Locale.CHINA, "¥%.2f", yuan)
}

private fun toCommissionRatePercent(rate: Float?): String {
    if (rate == null) {
        return "—"
    }
    // toLong truncates, so a rate within 0.0001 of a whole number prints as an integer, for
    // example 20.0 becomes "20%". Otherwise one decimal is kept, for example 12.5 becomes "12.5%".
    val whole = rate.toLong()
    return if (abs(rate - whole) < 0.0001f) {
        "$whole%"
    } else {
        String.format(Locale.CHINA, "%.1f%%", rate)
    }
}

private fun toCreatedAtMillis(ts: Long): Long {
    // 服务端 created_at 单位可能是秒，也可能已是毫秒；>1e12 按毫秒解析
    return if (ts > 1_000_000_000_000L) ts else ts * 1000L
}
