/*
 * Immutable snapshot of the plans screen, holding plan tiers and order rows, each with its own
 * loading flag and error text.
 */
package com.ralvibex.app.ui.viewmodel

data class PlansUiState(
    val isLoadingPlans: Boolean = false,
    val plansFetchError: String = "",
    val planTiers: List<PlansTierUi> = emptyList(),
    val isLoadingOrders: Boolean = false,
    val ordersFetchError: String = "",
    val orderItems: List<PlansOrderItemUi> = emptyList(),
    val orderCancelingTradeNo: String = "",
)
