/*
 * Shows a bottom sheet for paying an existing order identified by a trade number. The public
 * composable wires up the view model: it resets state and reloads payment methods when the order
 * changes, and listens for a paid event. It passes the current UI state to a stateless content
 * composable. That composable derives what is enabled from PlanPayUiState and reports chip taps
 * and button presses back through callbacks. When the view model emits OrderPayed, the returned
 * pay URL is opened in the system browser and then onPaySuccess is invoked.
 */
package com.ralvibex.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvibex.app.ui.kits.AppOutlineChip
import com.ralvibex.app.ui.kits.ErrorBanner
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.theme.colorMain
import com.ralvibex.app.ui.theme.colorSurfaceCard
import com.ralvibex.app.ui.theme.colorSurfaceSheet
import com.ralvibex.app.ui.viewmodel.PlanPayEvent
import com.ralvibex.app.ui.viewmodel.PlanPayUiState
import com.ralvibex.app.ui.viewmodel.PlanPayViewModel
import com.ralvibex.app.util.SystemBrowser
import org.koin.compose.viewmodel.koinViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderPayDialog(
    tradeNo: String,
    planTitle: String,
    price: String,
    onDismiss: () -> Unit,
    onPaySuccess: () -> Unit,
    modifier: Modifier = Modifier,
    planPayViewModel: PlanPayViewModel = koinViewModel()
) {
    // skipPartiallyExpanded makes the sheet open straight to its full height instead of stopping
    // at a half-expanded state.
    val sheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val uiState by planPayViewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on tradeNo, so showing a different order in the same sheet reruns the reset and
    // reload. The two calls run in order within one coroutine, so the refresh starts only after
    // the reset call returns.
    LaunchedEffect(tradeNo, planPayViewModel) {
        planPayViewModel.resetForOrderPayment()
        planPayViewModel.refreshPaymentMethods()
    }

    // Collection lasts as long as this composable stays in composition, and restarts if the view
    // model or context instance changes.
    LaunchedEffect(planPayViewModel, context) {
        planPayViewModel.events.collect { event ->
            when (event) {
                is PlanPayEvent.OrderPayed -> {
                    // The browser is launched before onPaySuccess. If the callback removes this
                    // sheet and cancels the effect, the URL has still been handed off.
                    SystemBrowser.openUrl(context, event.payUrl)
                    onPaySuccess()
                }
            }
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = colorSurfaceSheet
    ) {
        // onConfirm captures tradeNo, so the content composable never decides which order gets
        // paid. navigationBarsPadding keeps the buttons above the system navigation bar.
        OrderPayDialogContent(
            tradeNo = tradeNo,
            planTitle = planTitle,
            price = price,
            uiState = uiState,
            onPaymentSelected = planPayViewModel::selectPayment,
            onConfirm = { planPayViewModel.payPendingOrder(tradeNo) },
            onDismiss = onDismiss,
            modifier = Modifier.navigationBarsPadding()
        )
    }
}

@Composable
private fun OrderPayDialogContent(
    tradeNo: String,
    planTitle: String,
    price: String,
    uiState: PlanPayUiState,
    onPaymentSelected: (Int) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Either flag counts as busy. Busy blocks chip selection and the confirm button, but the
    // cancel button checks only orderSubmitting.
    val busy = uiState.orderSubmitting || uiState.couponVerifying
    val scrollState = rememberScrollState()
    val methods = uiState.paymentMethods
    // The selected index must be a valid position in the list. With two methods, only 0 or 1
    // passes; an index of -1 or 2 leaves confirm disabled.
    val hasSelection = methods.isNotEmpty() &&
        uiState.selectedPaymentIndex in methods.indices
    // Confirm is enabled only when nothing is busy, a valid method is selected, methods have
    // finished loading, and no load error is present.
    val canConfirm = !busy && hasSelection && uiState.paymentMethodsLoaded &&
        uiState.paymentMethodsError.isEmpty()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp)
    ) {
        Text(
            "支付订单",
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            planTitle,
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            "订单号 $tradeNo",
            style = TextStyle(color = color676C7E, fontSize = 13.sp)
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.End
        ) {
            Text(
                "应付 ",
                style = TextStyle(color = color676C7E, fontSize = 16.sp)
            )
            Text(
                price,
                style = TextStyle(
                    color = colorMain,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        Text(
            "支付方式",
            style = TextStyle(color = color676C7E, fontSize = 14.sp)
        )
        Spacer(modifier = Modifier.height(12.dp))

        // Branches are checked top to bottom, so loading wins over an error, and an error wins
        // over an empty list. For example, while paymentMethodsLoaded is false, any error text is
        // not shown yet.
        when {
            !uiState.paymentMethodsLoaded -> {
                Text(
                    "加载支付方式…",
                    style = TextStyle(color = color676C7E, fontSize = 13.sp)
                )
            }
            uiState.paymentMethodsError.isNotEmpty() -> {
                ErrorBanner(uiState.paymentMethodsError)
            }
            methods.isEmpty() -> {
                Text(
                    "暂无可用支付方式",
                    style = TextStyle(color = color676C7E, fontSize = 13.sp)
                )
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Every chip gets weight 1f, so all methods share the row width equally. The
                    // list index, not the method itself, is reported back as the selection.
                    methods.forEachIndexed { index, method ->
                        val selected = uiState.selectedPaymentIndex == index
                        AppOutlineChip(
                            text = method.name,
                            selected = selected,
                            onClick = {
                                if (!busy) {
                                    onPaymentSelected(index)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            fontSize = 13.sp,
                            cornerRadius = 8.dp,
                            fontWeight = { sel ->
                                if (sel) FontWeight.Bold else FontWeight.Normal
                            }
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel takes one share of the row and stays clickable during coupon verification. It
            // is disabled only while an order is being submitted.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorSurfaceCard)
                    .clickable(enabled = !uiState.orderSubmitting) { onDismiss() }
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "取消",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            // Confirm has weight 2f, so it is twice as wide as cancel. Its click is gated on
            // canConfirm, but its colour does not change when disabled.
            Box(
                modifier = Modifier
                    .weight(2f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorMain)
                    .clickable(enabled = canConfirm) { onConfirm() }
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The label switches only on orderSubmitting. During coupon verification, the
                // button stays disabled but still shows the normal confirm text.
                Text(
                    if (uiState.orderSubmitting) "支付中…" else "确认支付",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
