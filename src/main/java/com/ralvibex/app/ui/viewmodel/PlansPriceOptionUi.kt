/*
 * One billing-period option. createOrder rejects a periodSlug that is blank after trimming.
 */
package com.ralvibex.app.ui.viewmodel

data class PlansPriceOptionUi(
    val label: String,
    val price: String,
    val priceCents: Long,
    val periodSlug: String = "",
)
