/*
 * Display data for one payment method: numeric id, name and icon URL.
 */
package com.ralvibex.app.ui.viewmodel

data class PlanPayPaymentMethodUi(
    val id: Int,
    val name: String,
    val iconUrl: String
)
