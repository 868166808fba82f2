/*
 * Shows a plan's payment bottom sheet and connects it to PlanPayViewModel. PlanPayDialog resets
 * the view model for the plan, loads payment methods, listens for its events and hosts
 * PlanPayDialogContent. PlanPayDialogContent draws everything from PlanPayUiState and sends user
 * input back through callbacks. The shown price is the selected price option minus a coupon
 * discount, which verifiedCouponDiscountCents counts only while the typed code still matches the
 * verified one. Confirming calls createOrder, and when the view model emits OrderPayed the pay URL
 * opens in the system browser and onOrderCreated runs. Amounts stay as Long cents and become yuan
 * text only for display.
 */
package com.ralvibex.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvibex.app.ui.kits.ErrorBanner
import com.ralvibex.app.ui.theme.color212539
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.theme.colorBorderAccent
import com.ralvibex.app.ui.theme.colorBorderOutline
import com.ralvibex.app.ui.theme.colorMain
import com.ralvibex.app.ui.theme.colorSurfaceCard
import com.ralvibex.app.ui.theme.colorSurfaceElevated
import com.ralvibex.app.ui.theme.colorSurfaceSheet
import com.ralvibex.app.ui.theme.colorTextAccent
import com.ralvibex.app.ui.viewmodel.PlanPayEvent
import com.ralvibex.app.ui.viewmodel.PlanPayUiState
import com.ralvibex.app.ui.viewmodel.PlanPayViewModel
import com.ralvibex.app.ui.viewmodel.PlansPriceOptionUi
import com.ralvibex.app.ui.viewmodel.PlansTierUi
import com.ralvibex.app.ui.viewmodel.subscriptionCardTitle
import com.ralvibex.app.util.SystemBrowser
import java.util.Locale
import org.koin.compose.viewmodel.koinViewModel

/**
 * 套餐支付弹层：标题与价格、支付方式、优惠券验证、确认支付。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanPayDialog(
    plan: PlansTierUi,
    initialPeriodIndex: Int = 0,
    onDismiss: () -> Unit,
    onOrderCreated: () -> Unit,
    modifier: Modifier = Modifier,
    planPayViewModel: PlanPayViewModel = koinViewModel(),
) {
    // skipPartiallyExpanded makes the sheet open at full height instead of stopping at a
    // half-expanded state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    val uiState by planPayViewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on planId, initialPeriodIndex and the view model, so the reset and the payment-method
    // refresh run again only when a different plan or starting period is shown, not on every
    // recomposition. The reset runs before the refresh.
    LaunchedEffect(plan.planId, initialPeriodIndex, planPayViewModel) {
        // lastIndex is -1 for an empty list, and coerceAtLeast(0) keeps the upper bound from
        // falling below the lower bound, since coerceIn throws in that case. For example, three
        // options with initialPeriodIndex 5 give index 2, and an empty list gives 0.
        val upperBound = plan.priceOptions.lastIndex.coerceAtLeast(0)
        planPayViewModel.resetForPlan(initialPeriodIndex.coerceIn(0, upperBound))
        planPayViewModel.refreshPaymentMethods()
    }

    // Collects events while the sheet stays in composition, and restarts if the context changes.
    // For each OrderPayed event it opens the browser first and then notifies the caller.
    LaunchedEffect(planPayViewModel, context) {
        planPayViewModel.events.collect { event ->
            when (event) {
                is PlanPayEvent.OrderPayed -> {
                    SystemBrowser.openUrl(context, event.payUrl)
                    onOrderCreated()
                }
            }
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = colorSurfaceSheet,
    ) {
        // Coupon checks and order creation take plan.planId from this dialog, while coupon text
        // goes straight to the view model. navigationBarsPadding keeps the buttons above the
        // system navigation bar.
        PlanPayDialogContent(
            plan = plan,
            state = uiState,
            onCouponCodeChange = planPayViewModel::onCouponCodeChange,
            onVerifyCoupon = { planPayViewModel.checkCoupon(plan.planId) },
            onCreateOrder = { periodSlug ->
                planPayViewModel.createOrder(plan.planId, periodSlug)
            },
            onDismiss = onDismiss,
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}

@Composable
private fun PlanPayDialogContent(
    plan: PlansTierUi,
    state: PlanPayUiState,
    onCouponCodeChange: (String) -> Unit,
    onVerifyCoupon: () -> Unit,
    onCreateOrder: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val couponVerifying = state.couponVerifying
    val orderSubmitting = state.orderSubmitting
    val scrollState = rememberScrollState()
    val paymentMethods = state.paymentMethods
    // getOrElse falls back to the first option when the selected index is out of range for this
    // plan's options.
    val selectedOption =
        plan.priceOptions.getOrElse(state.selectedPeriodIndex) { plan.priceOptions.first() }
    val originalCents = selectedOption.priceCents
    // The discount is already capped at the option price, so with a price of 3000 cents and a
    // verified value of 500 the effective amount is 2500, shown as ¥25.00. coerceAtLeast(0) keeps
    // the result from going negative.
    val discountCents = verifiedCouponDiscountCents(state, originalCents)
    val effectiveCents = (originalCents - discountCents).coerceAtLeast(0L)

    // While a coupon check or an order submission is running, both verify and confirm are
    // disabled. Cancel is disabled only during order submission.
    val interactionBusy = couponVerifying || orderSubmitting
    val verifyEnabled = !interactionBusy
    // Confirm also needs a non-blank periodSlug, because that slug is the value passed to
    // createOrder.
    val confirmPaymentEnabled = !interactionBusy && selectedOption.periodSlug.isNotBlank()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
    ) {
        // 标题行：套餐名 · 当前所选周期标题
        Text(
            text = "${plan.title.trim().ifEmpty { "vip" }.lowercase(Locale.getDefault())} · ${selectedOption.subscriptionCardTitle()}",
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        Spacer(Modifier.height(8.dp))
        // Shows the effective amount. It drops to the discounted price once a coupon is verified,
        // and returns to the full price as soon as the typed code differs from the verified input.
        Text(
            text = toYuanDisplay(effectiveCents),
            style = TextStyle(
                color = colorTextAccent,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
            ),
        )
        Spacer(Modifier.height(22.dp))

        Text(
            text = "支付方式",
            style = TextStyle(color = color676C7E, fontSize = 13.sp),
        )
        Spacer(Modifier.height(10.dp))
        // Branch order decides what shows. The loading text comes first, then an error message,
        // then the empty notice, so an error message takes priority over any list held in the
        // state.
        when {
            !state.paymentMethodsLoaded -> {
                Text(
                    text = "加载支付方式…",
                    style = TextStyle(color = color676C7E, fontSize = 13.sp),
                )
            }
            state.paymentMethodsError.isNotEmpty() -> {
                ErrorBanner(message = state.paymentMethodsError)
            }
            paymentMethods.isEmpty() -> {
                Text(
                    text = "暂无可用支付方式",
                    style = TextStyle(color = color676C7E, fontSize = 13.sp),
                )
            }
            else -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .border(1.dp, colorBorderAccent, RoundedCornerShape(10.dp))
                        .background(colorSurfaceElevated)
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                ) {
                    // Every method name is joined with "/" into one box that can't be tapped. No
                    // single method is chosen here.
                    Text(
                        text = paymentMethods.joinToString("/") { it.name },
                        style = TextStyle(
                            color = colorTextAccent,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    )
                }
            }
        }

        Spacer(Modifier.height(20.dp))
        Text(
            text = "优惠券 (选填)",
            style = TextStyle(color = color676C7E, fontSize = 13.sp),
        )
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field stays enabled and becomes readOnly while a request runs, so it keeps its
            // colours but can't be edited. Every keystroke goes to onCouponCodeChange.
            OutlinedTextField(
                value = state.couponCode,
                onValueChange = onCouponCodeChange,
                modifier = Modifier
                    .weight(1f)
                    .height(52.dp),
                enabled = true,
                readOnly = interactionBusy,
                placeholder = { Text("输入优惠券代码") },
                isError = false,
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedContainerColor = color212539,
                    unfocusedContainerColor = color212539,
                    cursorColor = colorMain,
                    focusedBorderColor = colorBorderAccent,
                    unfocusedBorderColor = colorBorderOutline,
                    focusedPlaceholderColor = color676C7E,
                    unfocusedPlaceholderColor = color676C7E,
                ),
            )
            Spacer(Modifier.width(8.dp))
            // When verification is disabled, the label fades to color676C7E at 0.35 alpha and taps
            // are ignored.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(color212539)
                    .clickable(enabled = verifyEnabled, onClick = onVerifyCoupon)
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            ) {
                Text(
                    text = if (couponVerifying) "验证中…" else "验证",
                    style = TextStyle(
                        color = if (verifyEnabled) colorTextAccent else color676C7E.copy(alpha = 0.35f),
                        fontSize = 14.sp,
                    ),
                )
            }
        }

        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Cancel stays tappable during coupon verification but not while an order is being
            // submitted.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorSurfaceCard)
                    .clickable(enabled = !orderSubmitting, onClick = onDismiss)
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "取消",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
            // Sends the periodSlug of the option currently shown, so the order matches the
            // displayed period. The label repeats the same effective price as the header.
            Box(
                modifier = Modifier
                    .weight(2f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorMain)
                    .clickable(enabled = confirmPaymentEnabled) { onCreateOrder(selectedOption.periodSlug) }
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = if (orderSubmitting) "提交中…" else "确认支付 ${toYuanDisplay(effectiveCents)}",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }
}

/**
 * Returns 0 unless three things hold: the trimmed current input equals the input that was
 * verified, a verified code exists, and the verified type is 1. Trimming means "  ABC " still
 * matches a verified "ABC". Otherwise the coupon value is clamped to the range 0 to priceCents, so
 * a value of 5000 on a price of 3000 gives 3000 and -100 gives 0.
 */
private fun verifiedCouponDiscountCents(
    state: PlanPayUiState,
    priceCents: Long,
): Long {
    if (state.couponCode.trim() != state.verifiedCouponInput ||
        state.verifiedCouponCode.isBlank() ||
        state.verifiedCouponType != 1
    ) {
        return 0L
    }
    return state.verifiedCouponValue.coerceIn(0L, priceCents)
}

/**
 * Divides cents by 100.0 and formats two decimals, so 2500 gives "¥25.00" and 1999 gives "¥19.99".
 * Locale.CHINA keeps "." as the decimal separator whatever the device locale is.
 */
private fun toYuanDisplay(priceCents: Long): String = String.format(Locale.CHINA, "¥%.2f", priceCents / 100.0)
