/*
 * Maps a user info response to banner labels. A missing plan_id counts as 0, which is a free plan,
 * and free plans get fixed labels. Other plans show the expiry date as year/month/day.
 */
@file:JvmName("SubscriptionBannerLabelsKt")

package com.ralvibex.app.ui.viewmodel

import com.ralvibex.app.model.UserInfoResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * plan_id 为 0 或 2 视为免费；其余 plan_id 视为会员。
 */
fun UserInfoResponse.toSubscriptionBannerLabels(): SubscriptionBannerLabels {
    val pid = plan_id ?: 0L
    val isFree = pid == 0L || pid == 2L
    if (isFree) {
        return SubscriptionBannerLabels(
            title = "免费用户",
            detail = "永久免费",
            buttonLabel = "升级VIP",
        )
    }
    val exp = expired_at ?: 0L
    // 秒级时间戳换算为毫秒
    val expMs = if (exp <= 1_000_000_000_000L) exp * 1000L else exp
    val fmt =
        if (expMs <= 0L) {
            // A missing or non-positive expiry shows a dash.
            null
        } else {
            SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(Date(expMs))
        }
    return SubscriptionBannerLabels(
        title = "会员用户",
        detail = fmt?.let { "到期：$it" } ?: "到期：—",
        buttonLabel = "续费",
    )
}
