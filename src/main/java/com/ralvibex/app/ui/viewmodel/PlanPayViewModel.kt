package com.ralvibex.app.ui.viewmodel

import com.ralvibex.app.model.PaymentMethodDto

internal fun PlanPayUiState.isFormLocked(): Boolean = couponVerifying || orderSubmitting

/** 校验成功后用户未改过优惠码输入，下单时可附带 verifiedCouponCode */
internal fun PlanPayUiState.verifiedCouponCodeForOrder(): String? {
    val code = verifiedCouponCode
    if (code.isBlank()) return null
    // Edits that only add surrounding whitespace keep the coupon; any other change drops it.
    if (couponCode.trim() != verifiedCouponInput) return null
    return code
}

internal fun List<PaymentMethodDto>?.toPlanPayPaymentMethodUis(): List<PlanPayPaymentMethodUi> =
    (this ?: emptyList()).mapNotNull { dto ->
        val name = dto.name.trim()
        // Methods with blank names are dropped, and a null list becomes empty.
        if (name.isEmpty()) {
            null
        } else {
            PlanPayPaymentMethodUi(id = dto.id, name = name, icon = dto.icon.trim())
        }
    }
