/*
 * Fetches plan tiers and the order list from RemoteRepository as flows and folds each response
 * into one PlansUiState, which is exposed through uiState. Each load sets its loading flag in
 * onStart. On a non-success response it stores the server message or a fallback that carries the
 * response code; otherwise it maps the DTOs into UI models through the private converters below.
 * Cancelling an order records the trade number as an in-flight marker, reports the result through
 * SnackBarBus, and calls refreshOrders on success. Top-level helpers turn period slugs, status
 * codes and cent amounts into display text and month counts.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvibex.app.model.OrderListItemDto
import com.ralvibex.app.model.PlansPeriodPriceDto
import com.ralvibex.app.model.PlansPlanDto
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.ui.snackbar.SnackBarBus
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * 方案列表与订单列表及取消。
 */
class PlansViewModel(
    private val remoteRepository: RemoteRepository,
    private val snackBarBus: SnackBarBus,
) : ViewModel() {
    /**
     * All writes go through update, which applies each change atomically to the latest value.
     */
    private val _uiState = MutableStateFlow(PlansUiState())
    val uiState: StateFlow<PlansUiState> = _uiState.asStateFlow()

    fun refreshPlans() {
        // Skips a second request while one is running; the flag is set in onStart and cleared in
        // both branches of onEach.
        if (_uiState.value.isLoadingPlans) return
        remoteRepository.plans()
            .onStart {
                _uiState.update { it.copy(isLoadingPlans = true, plansFetchError = "") }
            }
            .onEach { response ->
                if (!response.isGatewaySuccess()) {
                    // A blank server message falls back to text that includes the response code,
                    // so the error string is never empty after a failure.
                    val msg = response.message.takeIf { it.isNotBlank() }
                        ?: "加载失败（code=${response.code}）"
                    _uiState.update { it.copy(isLoadingPlans = false, plansFetchError = msg) }
                    return@onEach
                }
                // Null data maps to an empty list, so a successful response with no plans clears
                // planTiers.
                val tiers = response.data.toPlanTiers()
                _uiState.update {
                    it.copy(
                        isLoadingPlans = false,
                        plansFetchError = "",
                        planTiers = tiers,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * This method has no in-flight check, so each call starts another collection whose results
     * also write into uiState.
     */
    fun refreshOrders() {
        remoteRepository.orderList()
            .onStart {
                _uiState.update { it.copy(isLoadingOrders = true, ordersFetchError = "") }
            }
            .onEach { response ->
                if (!response.isGatewaySuccess()) {
                    val msg = response.message.takeIf { it.isNotBlank() }
                        ?: "订单加载失败（code=${response.code}）"
                    _uiState.update { it.copy(isLoadingOrders = false, ordersFetchError = msg) }
                    return@onEach
                }
                val rows = response.data.toOrderRowsUi()
                _uiState.update {
                    it.copy(
                        isLoadingOrders = false,
                        ordersFetchError = "",
                        orderItems = rows,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /** 取消待支付订单；成功后刷新订单列表。 */
    fun cancelPendingOrder(tradeNo: String) {
        val trimmed = tradeNo.trim()
        if (trimmed.isEmpty()) return
        // Only one cancellation runs at a time, and the non-empty marker blocks further calls
        // until a response clears it.
        if (_uiState.value.orderCancelingTradeNo.isNotEmpty()) return
        remoteRepository.orderCancel(trimmed)
            .onStart {
                // The stored value is trimmed in the same way as each order row's tradeNo.
                _uiState.update { it.copy(orderCancelingTradeNo = trimmed) }
            }
            .onEach { response ->
                _uiState.update { it.copy(orderCancelingTradeNo = "") }
                if (response.isGatewaySuccess()) {
                    snackBarBus.show("取消成功")
                    refreshOrders()
                } else {
                    val msg = response.message.takeIf { it.isNotBlank() }
                        ?: "取消失败（code=${response.code}）"
                    snackBarBus.show(msg)
                }
            }
            .launchIn(viewModelScope)
    }
}

/**
 * Maps each order DTO to a row, and null input gives an empty list. The plan title joins the
 * period label and planId. For example, a blank periodName with period "year_price" and planId 7
 * gives "年套餐 · 套餐7", and planId 0 with no period gives "—".
 */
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
        // This check only matters when status is null; in that case only the literal status text
        // "待支付" marks the order as payable again.
        val pendingNoText = dto.statusText?.trim() == "待支付"
        val statusCodeNone = dto.status == null
        // Unpaid orders with a trade number can be paid again
        val canPayAgain = trade.isNotEmpty() && (dto.status == 0 || (statusCodeNone && pendingNoText))
        PlansOrderItemUi(
            planTitle = plan,
            status = statusUi,
            price = centsToYuan(dto.totalAmount?.takeIf { it > 0L }),
            orderId = trade.ifEmpty { "—" },
            tradeNo = trade,
            isAwaitingPayment = canPayAgain,
        )
    }
}

/**
 * A non-blank statusText from the server wins. Otherwise the numeric status maps to a label, and
 * an unlisted code such as 9 shows as "状态(9)".
 */
private fun OrderListItemDto.statusLine(): String {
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

/**
 * Unknown values are returned trimmed, so an empty slug stays empty.
 */
private fun String.fallbackOrderPeriodLabel(): String =
    when (trim()) {
        "month_price" -> "月套餐"
        "quarter_price" -> "季套餐"
        "half_year_price" -> "半年套餐"
        "year_price" -> "年套餐"
        else -> trim()
    }

/**
 * Divides by 100.0 and formats to two decimals. For example, 1999 cents gives "¥19.99".
 */
private fun centsToYuan(cents: Long?): String {
    if (cents == null) return "¥0.00"
    return String.format(Locale.CHINA, "¥%.2f", cents / 100.0)
}

/**
 * Drops any plan with a blank name and a non-positive id, and any plan left with no priced
 * options.
 */
private fun List<PlansPlanDto>?.toPlanTiers(): List<PlansTierUi> {
    val rows = this ?: emptyList()
    return rows.mapNotNull { plan ->
        val title = plan.name.trim().ifEmpty { if (plan.id > 0) "套餐${plan.id}" else "" }
        if (title.isBlank()) return@mapNotNull null
        val options = plan.items.toSortedPriceOptionUis()
        if (options.isEmpty()) return@mapNotNull null
        PlansTierUi(
            planId = plan.id,
            title = title,
            subtitle = "",
            priceOptions = options,
        )
    }
}

/**
 * Sorts options as month, quarter, half-year, year, then any other period. sortedBy is stable, so
 * unknown periods keep their input order. Options with a non-positive price or no label are
 * removed after sorting.
 */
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
        // For example, a blank periodName with period "quarter_price" gives "季付", and an unknown
        // slug is used as its own label.
        val label = dto.periodName.trim().ifEmpty { dto.period.fallbackPeriodLabel() }
        if (label.isEmpty()) return@mapNotNull null
        PlansPriceOptionUi(
            label = label,
            price = dto.price.toYuanDisplay(),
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

/**
 * Uses the same format as centsToYuan but for a non-null amount. For example, 36000 gives
 * "¥360.00".
 */
private fun Long.toYuanDisplay(): String = String.format(Locale.CHINA, "¥%.2f", this / 100.0)

/**
 * The four known slugs get 套餐-style card titles; any other slug falls back to the option's label.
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
 * Unknown or blank slugs count as one month, the same as "month_price".
 */
fun monthsForPlanPeriod(periodSlug: String): Int =
    when (periodSlug.trim()) {
        "month_price" -> 1
        "quarter_price" -> 3
        "half_year_price" -> 6
        "year_price" -> 12
        else -> 1
    }
