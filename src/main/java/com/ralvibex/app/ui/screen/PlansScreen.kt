/*
 * Shows a two-tab screen: the first lists plans with a buy button for each price option, the
 * second lists the account's orders with pay and cancel buttons on unpaid ones. PlansScreen
 * collects PlansViewModel's uiState and passes parts of it to PlanTierList or OrderList, which
 * report taps back through callbacks. A buy tap stores the plan and option index in local state,
 * which brings up PlanPayDialog, and a pay tap stores the order, which brings up OrderPayDialog.
 * Dismissing either dialog clears that state, and a created order or a successful payment also
 * reloads the orders.
 */
package com.ralvibex.app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvibex.app.ui.kits.ActionButton
import com.ralvibex.app.ui.kits.ErrorBanner
import com.ralvibex.app.ui.kits.GroupColumn
import com.ralvibex.app.ui.kits.SmallCapsuleButton
import com.ralvibex.app.ui.kits.TabButton
import com.ralvibex.app.ui.router.EmptyAppNavRouter
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.finishApp
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.theme.colorTextAccent
import com.ralvibex.app.ui.viewmodel.PlansOrderItemUi
import com.ralvibex.app.ui.viewmodel.PlansTierUi
import com.ralvibex.app.ui.viewmodel.PlansViewModel
import org.koin.compose.viewmodel.koinViewModel

/**
 * Plans with their price options, and the account's orders. Buying opens PlanPayDialog, paying a
 * pending order opens OrderPayDialog; both share this entry's PlanPayViewModel.
 */
@Composable
fun PlansScreen(
    modifier: Modifier = Modifier,
    navigate: OnRouteNavigate = EmptyAppNavRouter,
) {
    // Back closes the app, as on the other bottom-bar screens.
    BackHandler(enabled = true) { navigate.finishApp() }

    // Koin resolves the view model through the current ViewModelStoreOwner, so the same instance
    // and its loaded lists survive recomposition.
    val viewModel = koinViewModel<PlansViewModel>()
    // collectAsState recomposes the screen on each uiState emission; loading flags, errors and
    // both lists are read from this one snapshot.
    val state by viewModel.uiState.collectAsState()
    // Selected tab, 0 for plans and 1 for orders; rememberSaveable keeps it in saved instance
    // state, unlike buying and paying, which plain remember loses on recreation.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    // The plan and period index being bought, or the order being paid; null hides the sheet.
    var buying by remember { mutableStateOf<Pair<PlansTierUi, Int>?>(null) }
    var paying by remember { mutableStateOf<PlansOrderItemUi?>(null) }

    // Runs once each time the screen enters composition.
    LaunchedEffect(Unit) {
        // Both lists are requested together, so the orders tab already has a request under way
        // when it is first opened.
        viewModel.refreshPlans()
        viewModel.refreshOrders()
    }

    Column(modifier = modifier.fillMaxSize()) {
        // Each tap stores the tapped title's index in tab, so index 0 is the plans title and 1 the
        // orders title.
        TabButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            titles = listOf("购买套餐", "我的订单"),
            selectIndex = tab,
            onClick = { tab = it },
        )
        Spacer(Modifier.height(12.dp))
        // weight(1f) gives the scrolling area the height left under the tabs and spacer, so the
        // lists scroll while the tabs stay in place.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
        ) {
            // Only the chosen tab's list is composed; the one scroll state above serves both, so
            // an offset reached on one tab carries over to the other.
            if (tab == 0) {
                // onBuy gets the tier and the position of the tapped price option; storing the
                // pair opens the purchase dialog below.
                PlanTierList(
                    loading = state.isLoadingPlans,
                    error = state.plansFetchError,
                    tiers = state.planTiers,
                    onBuy = { tier, index -> buying = tier to index },
                )
            } else {
                // Cancelling calls the view model directly with the trade number; the row whose
                // tradeNo equals orderCancelingTradeNo shows the canceling label.
                OrderList(
                    loading = state.isLoadingOrders,
                    error = state.ordersFetchError,
                    orders = state.orderItems,
                    cancelingTradeNo = state.orderCancelingTradeNo,
                    onPay = { paying = it },
                    onCancel = { viewModel.cancelPendingOrder(it.tradeNo) },
                )
            }
        }
    }

    // Destructuring gives the tier and option index; tapping a plan's second option gives index 1,
    // which the dialog receives as initialPeriodIndex.
    buying?.let { (tier, index) ->
        PlanPayDialog(
            plan = tier,
            initialPeriodIndex = index,
            onDismiss = { buying = null },
            onOrderCreated = {
                buying = null
                viewModel.refreshOrders()
            },
        )
    }
    // The dialog receives only tradeNo, title and price; on success the orders are reloaded so the
    // order's new status can show.
    paying?.let { order ->
        OrderPayDialog(
            tradeNo = order.tradeNo,
            planTitle = order.planTitle,
            price = order.price,
            onDismiss = { paying = null },
            onPaySuccess = {
                paying = null
                viewModel.refreshOrders()
            },
        )
    }
}

/**
 * Renders each tier as a group card with one row per price option; the index passed to onBuy is
 * the option's position in tier.priceOptions.
 */
@Composable
private fun PlanTierList(
    loading: Boolean,
    error: String,
    tiers: List<PlansTierUi>,
    onBuy: (PlansTierUi, Int) -> Unit,
) {
    // An error is shown above the list, which keeps what was loaded before.
    if (error.isNotEmpty()) {
        ErrorBanner(error)
        Spacer(Modifier.height(12.dp))
    }
    // The hint appears only while the list is empty, showing loading text during a fetch and a
    // no-plans message otherwise; a reload with tiers already present shows no hint.
    if (tiers.isEmpty()) {
        HintText(if (loading) "加载中…" else "暂无可购买的套餐")
    }
    tiers.forEach { tier ->
        GroupColumn(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            Text(
                tier.title,
                style = TextStyle(Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold),
            )
            // isNotBlank also skips a whitespace-only subtitle together with its spacer.
            if (tier.subtitle.isNotBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(tier.subtitle, style = TextStyle(color676C7E, fontSize = 13.sp))
            }
            // Every option row begins with a 12dp spacer, which also separates the first option
            // from the title block.
            tier.priceOptions.forEachIndexed { index, option ->
                Spacer(Modifier.height(12.dp))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(option.label, style = TextStyle(Color.White, fontSize = 15.sp))
                    // The weighted spacer pushes price and button to the right edge whatever the
                    // label length.
                    Spacer(Modifier.weight(1f))
                    Text(
                        option.price,
                        style = TextStyle(colorTextAccent, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                    )
                    Spacer(Modifier.width(12.dp))
                    ActionButton(text = "购买", onClick = { onBuy(tier, index) })
                }
            }
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Same error and empty handling as PlanTierList; each order shows title, price, id and status, and
 * only orders awaiting payment get buttons.
 */
@Composable
private fun OrderList(
    loading: Boolean,
    error: String,
    orders: List<PlansOrderItemUi>,
    cancelingTradeNo: String,
    onPay: (PlansOrderItemUi) -> Unit,
    onCancel: (PlansOrderItemUi) -> Unit,
) {
    if (error.isNotEmpty()) {
        ErrorBanner(error)
        Spacer(Modifier.height(12.dp))
    }
    if (orders.isEmpty()) {
        HintText(if (loading) "加载中…" else "暂无订单")
    }
    orders.forEach { order ->
        GroupColumn(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    order.planTitle,
                    style = TextStyle(Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.weight(1f))
                Text(order.price, style = TextStyle(colorTextAccent, fontSize = 15.sp))
            }
            Spacer(Modifier.height(6.dp))
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // orderId is what the user sees, while cancel, pay and the canceling match all use
                // tradeNo.
                Text("订单号 ${order.orderId}", style = TextStyle(color676C7E, fontSize = 12.sp))
                Spacer(Modifier.weight(1f))
                Text(order.status, style = TextStyle(color676C7E, fontSize = 12.sp))
            }
            // Only unpaid orders offer paying again and cancelling.
            if (order.isAwaitingPayment) {
                Spacer(Modifier.height(10.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // cancelingTradeNo names one order, so at most one row shows the canceling
                    // label; its button still calls onCancel while it does.
                    val canceling = cancelingTradeNo == order.tradeNo
                    SmallCapsuleButton(
                        text = if (canceling) "取消中…" else "取消订单",
                        onClick = { onCancel(order) },
                    )
                    Spacer(Modifier.width(8.dp))
                    // The whole order goes up so the screen can open OrderPayDialog with its trade
                    // number, title and price.
                    ActionButton(text = "去支付", onClick = { onPay(order) })
                }
            }
        }
        Spacer(Modifier.height(12.dp))
    }
}

/**
 * A full-width line of fixed 48dp height for the loading and empty messages.
 */
@Composable
private fun HintText(text: String) {
    Text(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        style = TextStyle(color676C7E, fontSize = 14.sp),
    )
}
