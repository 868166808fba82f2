/*
 * Holds a plan's price for one period; absent JSON keys decode to empty text or a price of zero.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlansPeriodPriceDto(
    val period: String = "",
    @SerialName("period_name") val periodName: String = "",
    val price: Long = 0L
)
