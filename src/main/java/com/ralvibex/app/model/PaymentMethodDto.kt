/*
 * Describes one payment method; any absent JSON key decodes to 0 or empty text.
 */
package com.ralvibex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodDto(
    val id: Int = 0,
    val name: String = "",
    val icon: String = ""
)
