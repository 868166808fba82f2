/*
 * One order row: plan, status, price, identifiers, and whether payment is pending.
 */
package com.ralvibex.app.ui.viewmodel

data class PlansOrderItemUi(
    val planTitle: String,
    val status: String,
    val price: String,
    val orderId: String,
    val tradeNo: String,
    val isAwaitingPayment: Boolean,
)
