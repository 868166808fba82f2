package com.ralvibex.app.ui.viewmodel

import com.ralvibex.app.model.OrderListItemDto
import com.ralvibex.app.model.PlansPeriodPriceDto
import com.ralvibex.app.model.PlansPlanDto
import java.util.Locale

private fun List<OrderListItemDto>?.toOrderRowsUi(): List<PlansOrderItemUi> {
    return (this ?: emptyList()).map { dto ->
        val period = dto.periodName.trim().ifEmpty { dto.period.fallbackOrderPeriodLabel() }
        val plan =
            when {
                dto.planId > 0 && period.isNotEmpty() -> "${period.trim()} · 套餐${dto.planId}"
                dto.planId > 0 -> "套餐${dto.planId}"
                period.isNotEmpty() -> period.trim()
                else -> "—"
            }
        val statusUi = dto.statusLine()
        val trade = dto.tradeNo.trim()
        val pendingNoText = dto.statusText?.trim() == "待支付"
        // Without a status code, the "待支付" text alone marks the order as unpaid, so it can still
        // be paid again.
        val statusCodeNone = dto.status == null
        // Unpaid orders with a trade number can be paid again
        val canPayAgain = trade.isNotEmpty() && (dto.status == 0 || (statusCodeNone && pendingNoText))
        PlansOrderItemUi(
            title = plan,
            status = statusUi,
            amount = centsToYuan(dto.totalAmount?.takeIf { it > 0L }),
            orderId = trade.ifEmpty { "—" },
            tradeNo = trade,
            canPayAgain = canPayAgain,
        )
    }
}

private fun OrderListItemDto.statusLine(): String {
    // Non-blank server status text takes precedence over the mapping from the numeric code.
    statusText?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
    return when (status) {
        0 -> "待支付"
        1 -> "待处理"
        2 -> "已取消"
        3 -> "已支付"
        4 -> "已退款"
        5 -> "已完成"
        null -> "—"
        else -> "状态($status)"
    }
}

private fun String.fallbackOrderPeriodLabel(): String =
    when (trim()) {
        "month_price" -> "月套餐"
        "quarter_price" -> "季套餐"
        "half_year_price" -> "半年套餐"
        "year_price" -> "年套餐"
        else -> trim()
    }

private fun centsToYuan(cents: Long?): String {
    if (cents == null) return "¥0.00"
    // For example, 12345 cents gives "¥123.45".
    return String.format(Locale.CHINA, "¥%.2f", cents / 100.0)
}

private fun List<PlansPlanDto>?.toPlanTiers(): List<PlansTierUi> {
    val rows = this ?: emptyList()
    // Plans are dropped if they have no usable title or no option with a positive price.
    return rows.mapNotNull { plan ->
        val title = plan.name.trim().ifEmpty { if (plan.id > 0) "套餐${plan.id}" else "" }
        if (title.isBlank()) return@mapNotNull null
        val options = plan.items.toSortedPriceOptionUis()
        if (options.isEmpty()) return@mapNotNull null
        PlansTierUi(
            planId = plan.id,
            name = title,
            badgeText = "",
            prices = options,
        )
    }
}

private fun List<PlansPeriodPriceDto>.toSortedPriceOptionUis(): List<PlansPriceOptionUi> =
    sortedBy { dto ->
        when (dto.period.trim()) {
            "month_price" -> 10
            "quarter_price" -> 20
            "half_year_price" -> 30
            "year_price" -> 40
            else -> 100
        }
    }.mapNotNull { dto ->
        if (dto.price <= 0L) return@mapNotNull null
        val label = dto.periodName.trim().ifEmpty { dto.period.fallbackPeriodLabel() }
        if (label.isEmpty()) return@mapNotNull null
        PlansPriceOptionUi(
            label = label,
            priceText = dto.price.toYuanDisplay(),
            priceCents = dto.price,
            periodSlug = dto.period.trim(),
        )
    }

private fun String.fallbackPeriodLabel(): String =
    when (trim()) {
        "month_price" -> "月付"
        "quarter_price" -> "季付"
        "half_year_price" -> "半年付"
        "year_price" -> "年付"
        else -> trim()
    }

private fun Long.toYuanDisplay(): String = String.format(Locale.CHINA, "¥%.2f", this / 100.0)

/**
 * Card titles use "套餐" wording, unlike the "付" labels on price options.
 */
fun PlansPriceOptionUi.subscriptionCardTitle(): String =
    when (periodSlug.trim()) {
        "month_price" -> "月套餐"
        "quarter_price" -> "季套餐"
        "half_year_price" -> "半年套餐"
        "year_price" -> "年套餐"
        else -> label
    }

/**
 * An unknown slug counts as one month.
 */
fun monthsForPlanPeriod(periodSlug: String): Int =
    when (periodSlug.trim()) {
        "month_price" -> 1
        "quarter_price" -> 3
        "half_year_price" -> 6
        "year_price" -> 12
        else -> 1
    }
