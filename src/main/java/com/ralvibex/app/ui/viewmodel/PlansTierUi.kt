/*
 * A purchasable tier. Its planId is passed to checkCoupon and createOrder.
 */
package com.ralvibex.app.ui.viewmodel

data class PlansTierUi(
    val planId: Int,
    val title: String,
    val subtitle: String,
    val priceOptions: List<PlansPriceOptionUi>,
)
