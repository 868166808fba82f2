/*
 * Drives the plan payment sheet through one MutableStateFlow of PlanPayUiState, and every change
 * goes through update. refreshPaymentMethods fills the method list, and createOrder or
 * payPendingOrder can only turn the selected index into a method once that list has loaded.
 * checkCoupon stores a verified snapshot, which onCouponCodeChange and both resets clear;
 * createOrder attaches the coupon only while that snapshot still matches the input. Network work
 * runs in viewModelScope. A successful payment is sent once as an event on a buffered channel, and
 * failures go to the snackbar bus.
 */
package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvibex.app.model.CouponCheckRequest
import com.ralvibex.app.model.OrderCreateRequest
import com.ralvibex.app.model.OrderPayRequest
import com.ralvibex.app.model.PaymentMethodDto
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.ui.snackbar.SnackBarBus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * These are the two in-flight flags. While either is set, the selection setters, the coupon setter
 * and checkCoupon ignore calls.
 */
internal fun PlanPayUiState.isFormLocked(): Boolean = couponVerifying || orderSubmitting

/** 校验成功后用户未改过优惠码输入，下单时可附带 verifiedCouponCode */
internal fun PlanPayUiState.verifiedCouponCodeForOrder(): String? {
    // Returns null when nothing has been verified or when the trimmed input differs from the
    // snapshot. For example, verifying " ABC " stores "ABC"; if the input is still " ABC " it
    // matches and the server's code is returned, but "ABD" gives null.
    val code = verifiedCouponCode
    if (code.isBlank()) return null
    if (couponCode.trim() != verifiedCouponInput) return null
    return code
}

/**
 * A null list maps to an empty one. Entries whose trimmed name is empty are dropped, so the UI
 * indices can differ from the server's positions. The trimmed icon may be blank.
 */
internal fun List<PaymentMethodDto>?.toPlanPayPaymentMethodUis(): List<PlanPayPaymentMethodUi> =
    (this ?: emptyList()).mapNotNull { dto ->
        val name = dto.name.trim()
        if (name.isEmpty()) {
            null
        } else {
            PlanPayPaymentMethodUi(id = dto.id, name = name, iconUrl = dto.icon.trim())
        }
    }

class PlanPayViewModel(
    private val remoteRepository: RemoteRepository,
    private val snackBarBus: SnackBarBus,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PlanPayUiState())
    val uiState: StateFlow<PlanPayUiState> = _uiState.asStateFlow()

    /**
     * A BUFFERED channel read through receiveAsFlow hands each event to a single collector.
     * trySend fails instead of suspending when the buffer is full.
     */
    private val _events = Channel<PlanPayEvent>(Channel.BUFFERED)
    val events: Flow<PlanPayEvent> = _events.receiveAsFlow()

    /**
     * Negative start indices clamp to 0, and the coupon and its snapshot are cleared.
     * couponVerifying, orderSubmitting and the loaded methods are left as they are.
     */
    fun resetForPlan(initialPeriodIndex: Int = 0) {
        _uiState.update {
            it.copy(
                selectedPeriodIndex = initialPeriodIndex.coerceAtLeast(0),
                selectedPaymentIndex = 0,
                couponCode = "",
                verifiedCouponCode = "",
                verifiedCouponInput = "",
                verifiedCouponType = 0,
                verifiedCouponValue = 0L,
            )
        }
    }

    /**
     * Unlike resetForPlan, this also clears couponVerifying.
     */
    fun resetForOrderPayment() {
        // Unlike resetForPlan, the period always goes back to 0. orderSubmitting and the method
        // list are kept.
        _uiState.update {
            it.copy(
                selectedPeriodIndex = 0,
                selectedPaymentIndex = 0,
                couponCode = "",
                couponVerifying = false,
                verifiedCouponCode = "",
                verifiedCouponInput = "",
                verifiedCouponType = 0,
                verifiedCouponValue = 0L,
            )
        }
    }

    fun selectPeriod(index: Int) {
        if (_uiState.value.isFormLocked()) return
        // Only the lower bound is clamped here; the caller checks the index against the plan's
        // period options.
        _uiState.update { it.copy(selectedPeriodIndex = index.coerceAtLeast(0)) }
    }

    fun selectPayment(index: Int) {
        if (_uiState.value.isFormLocked()) return
        // With no methods, lastIndex is -1 and is raised to 0, so every index becomes 0. With 3
        // methods, an index of 7 becomes 2.
        val maxIndex = _uiState.value.paymentMethods.lastIndex.coerceAtLeast(0)
        _uiState.update {
            it.copy(selectedPaymentIndex = index.coerceIn(0, maxIndex))
        }
    }

    fun onCouponCodeChange(value: String) {
        if (_uiState.value.isFormLocked()) return
        // Any edit drops the verified coupon, so the code must be checked again before createOrder
        // will send it.
        _uiState.update {
            it.copy(
                couponCode = value,
                verifiedCouponCode = "",
                verifiedCouponInput = "",
                verifiedCouponType = 0,
                verifiedCouponValue = 0L,
            )
        }
    }

    /**
     * Each call starts a new collection in viewModelScope. On success the current selection is
     * kept but clamped to the new list; for example, index 4 with 2 items becomes 1.
     */
    fun refreshPaymentMethods() {
        remoteRepository.paymentMethods().onEach { response ->
            if (response.isGatewaySuccess()) {
                val items = response.data.toPlanPayPaymentMethodUis()
                _uiState.update {
                    it.copy(
                        paymentMethods = items,
                        paymentMethodsLoaded = true,
                        paymentMethodsError = "",
                        selectedPaymentIndex = it.selectedPaymentIndex.coerceIn(0, items.lastIndex.coerceAtLeast(0)),
                    )
                }
            } else {
                // The list is emptied but paymentMethodsLoaded is still set, so a failed load can
                // be told apart from one not yet done. A blank server message falls back to text
                // with the response code.
                _uiState.update {
                    it.copy(
                        selectedPaymentIndex = 0,
                        paymentMethods = emptyList(),
                        paymentMethodsLoaded = true,
                        paymentMethodsError = response.message.ifBlank { "支付方式加载失败（code=${response.code}）" },
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    fun checkCoupon(planId: Int) {
        val state = _uiState.value
        if (state.isFormLocked()) return
        // The trimmed value is both the text sent for checking and the snapshot stored on success.
        val code = state.couponCode.trim()
        if (code.isEmpty()) {
            snackBarBus.show("请输入优惠券码")
            return
        }
        // onStart sets couponVerifying before the request is made, and each response clears it
        // first.
        remoteRepository.couponCheck(CouponCheckRequest(code = code, planId = planId))
            .onStart { _uiState.update { it.copy(couponVerifying = true) } }
            .onEach { response ->
                _uiState.update { it.copy(couponVerifying = false) }
                // A failed check leaves any earlier verified fields unchanged.
                if (!response.isGatewaySuccess()) {
                    snackBarBus.show(response.message.ifBlank { "验证失败（code=${response.code}）" })
                    return@onEach
                }
                val data = response.data
                if (data == null) {
                    snackBarBus.show("优惠券验证失败：缺少优惠信息")
                    return@onEach
                }
                // If the server returns " " and the input was "ABC", the stored code is "ABC".
                val verifiedCode = data.code.trim().ifEmpty { code }
                _uiState.update {
                    // The entered code (already trimmed) is stored as the input snapshot, while the
                    // verified code takes the server's code, or the entered code if the server's is
                    // blank.
                    it.copy(
                        verifiedCouponCode = verifiedCode,
                        verifiedCouponInput = code,
                        verifiedCouponType = data.type,
                        verifiedCouponValue = data.value.coerceAtLeast(0L),
                    )
                }
                snackBarBus.show("优惠券验证成功")
            }
            .launchIn(viewModelScope)
    }

    /**
     * Only orderSubmitting blocks this path; couponVerifying does not.
     */
    fun createOrder(planId: Int, periodSlug: String) {
        // This snapshot is read once, so the coupon and payment method come from the state at the
        // time of the click, not at send time.
        val state = _uiState.value
        if (state.orderSubmitting) return
        val slug = periodSlug.trim()
        if (slug.isEmpty()) {
            snackBarBus.show("请选择计费周期")
            return
        }
        // getOrNull gives null when the methods are empty or not yet loaded.
        val method = state.paymentMethods.getOrNull(state.selectedPaymentIndex)
        if (method == null) {
            snackBarBus.show("请选择支付方式")
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(orderSubmitting = true) }
            val orderResponse = remoteRepository.orderCreate(
                OrderCreateRequest(
                    planId = planId,
                    period = slug,
                    code = state.verifiedCouponCodeForOrder(),
                ),
            )
            if (!orderResponse.isGatewaySuccess()) {
                _uiState.update { it.copy(orderSubmitting = false) }
                snackBarBus.show(orderResponse.message.ifBlank { "下单失败（code=${orderResponse.code}）" })
                return@launch
            }
            // Missing data or a blank trade number is treated as a failed order, and no payment is
            // attempted.
            val tradeNo = orderResponse.data?.tradeNo?.trim().orEmpty()
            if (tradeNo.isEmpty()) {
                _uiState.update { it.copy(orderSubmitting = false) }
                snackBarBus.show("下单失败：缺少订单号")
                return@launch
            }
            val payResponse = remoteRepository.orderPay(
                OrderPayRequest(tradeNo = tradeNo, method = method.id),
            )
            // The flag is cleared before the result is reported, so the form unlocks on both
            // outcomes.
            _uiState.update { it.copy(orderSubmitting = false) }
            if (payResponse.isGatewaySuccess()) {
                // The event carries an empty URL when the response has no data.
                _events.trySend(PlanPayEvent.OrderPayed(payResponse.data?.payUrl.orEmpty()))
            } else {
                snackBarBus.show(payResponse.message.ifBlank { "支付失败（code=${payResponse.code}）" })
            }
        }
    }

    /**
     * Pays an existing trade number without creating an order or sending a coupon. A blank number
     * is ignored without any message.
     */
    fun payPendingOrder(tradeNo: String) {
        val normalized = tradeNo.trim()
        if (normalized.isEmpty()) return
        if (_uiState.value.orderSubmitting) return
        val method = _uiState.value.paymentMethods.getOrNull(_uiState.value.selectedPaymentIndex)
        if (method == null) {
            snackBarBus.show("请选择支付方式")
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(orderSubmitting = true) }
            val payResponse = remoteRepository.orderPay(OrderPayRequest(tradeNo = normalized, method = method.id))
            _uiState.update { it.copy(orderSubmitting = false) }
            if (payResponse.isGatewaySuccess()) {
                _events.trySend(PlanPayEvent.OrderPayed(payResponse.data?.payUrl.orEmpty()))
            } else {
                snackBarBus.show(payResponse.message.ifBlank { "支付失败（code=${payResponse.code}）" })
            }
        }
    }
}
