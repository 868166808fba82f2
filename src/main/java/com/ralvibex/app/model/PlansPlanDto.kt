/*
 * Serializable plan with an id, a name and period prices; the defaults let JSON that lacks any of
 * these keys still decode.
 */
package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlansPlanDto(
    @SerialName("id") val id: Int = 0,
    @SerialName("name") val name: String = "",
    @SerialName("items") val items: List<PlansPeriodPriceDto> = emptyList(),
)
