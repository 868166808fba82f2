package com.ralvibex.app.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvibex.app.model.isGatewaySuccess
import com.ralvibex.app.repository.RemoteRepository
import com.ralvibex.app.ui.snackbar.SnackBarBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

/**
 * 方案列表与订单列表及取消。
 */
class PlansViewModel(
    private val remoteRepository: RemoteRepository,
    private val snackBarBus: SnackBarBus,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PlansUiState())
    val uiState: StateFlow<PlansUiState> = _uiState.asStateFlow()

    fun refreshPlans() {
        // Returns at once while a plan load is marked in progress.
        if (_uiState.value.isLoadingPlans) return
        remoteRepository.plans()
            .onStart {
                _uiState.update { it.copy(isLoadingPlans = true, plansFetchError = "") }
            }
            .onEach { response ->
                if (!response.isGatewaySuccess()) {
                    // A null or blank message falls back to text carrying the response code.
                    val msg = response.message?.takeIf { it.isNotBlank() }
                        ?: "加载失败（code=${response.code}）"
                    // Failure leaves planTiers untouched, so the previous list stays shown
                    // alongside the error.
                    _uiState.update { it.copy(isLoadingPlans = false, plansFetchError = msg) }
                    return@onEach
                }
                val tiers = response.data.toPlanTiers()
                _uiState.update {
                    it.copy(
                        isLoadingPlans = false,
                        plansFetchError = "",
                        planTiers = tiers,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun refreshOrders() {
        remoteRepository.orderList()
            .onStart {
                _uiState.update { it.copy(isLoadingOrders = true, ordersFetchError = "") }
            }
            .onEach { response ->
                if (!response.isGatewaySuccess()) {
                    val msg = response.message?.takeIf { it.isNotBlank() }
                        ?: "订单加载失败（code=${response.code}）"
                    // As with plans, a failure keeps the earlier orderItems.
                    _uiState.update { it.copy(isLoadingOrders = false, ordersFetchError = msg) }
                    return@onEach
                }
                val rows = response.data.toOrderRowsUi()
                _uiState.update {
                    it.copy(
                        isLoadingOrders = false,
                        ordersFetchError = "",
                        orderItems = rows,
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /** 取消待支付订单；成功后刷新订单列表。 */
    fun cancelPendingOrder(tradeNo: String) {
        // Surrounding whitespace is dropped; a blank trade number sends no request.
        val trimmed = tradeNo.trim()
        if (trimmed.isEmpty()) return
        // A non-empty orderCancelingTradeNo means a cancel is running; further cancel calls are
        // ignored until it clears.
        if (_uiState.value.orderCancelingTradeNo.isNotEmpty()) return
        remoteRepository.orderCancel(trimmed)
            .onStart {
                _uiState.update { it.copy(orderCancelingTradeNo = trimmed) }
            }
            .onEach { response ->
                _uiState.update { it.copy(orderCancelingTradeNo = "") }
                // The marker is cleared first, so a new cancel can start whatever the outcome.
                if (response.isGatewaySuccess()) {
                    snackBarBus.show("取消成功")
                    // Orders reload only after a successful cancel; a failure just shows the
                    // message.
                    refreshOrders()
                } else {
                    val msg = response.message?.takeIf { it.isNotBlank() }
                        ?: "取消失败（code=${response.code}）"
                    snackBarBus.show(msg)
                }
            }
            .launchIn(viewModelScope)
    }
}
