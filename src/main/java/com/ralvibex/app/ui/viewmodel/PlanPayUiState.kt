/*
 * Holds the whole payment-sheet state as one immutable snapshot, which PlanPayViewModel replaces
 * through copy. The verified* fields record the last coupon that passed checking, and they stay
 * set until an edit or a reset clears them.
 */
package com.ralvibex.app.ui.viewmodel

data class PlanPayUiState(
    val selectedPeriodIndex: Int = 0,
    val selectedPaymentIndex: Int = 0,
    val couponCode: String = "",
    val couponVerifying: Boolean = false,
    /** 最近一次校验成功时的输入快照（trim 后），用于判断优惠码输入是否改动过 */
    val verifiedCouponInput: String = "",
    val verifiedCouponCode: String = "",
    val verifiedCouponType: Int = 0,
    val verifiedCouponValue: Long = 0L,
    val orderSubmitting: Boolean = false,
    val paymentMethods: List<PlanPayPaymentMethodUi> = emptyList(),
    val paymentMethodsLoaded: Boolean = false,
    val paymentMethodsError: String = "",
)
