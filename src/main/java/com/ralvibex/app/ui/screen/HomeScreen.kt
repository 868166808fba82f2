/*
 * Renders the home screen of a VPN client: a power button with uptime and hint text, a
 * routing-mode switch, the current node row, a subscription banner, optional quick links and an
 * auto-advancing image carousel. HomeScreen gets HomeViewModel and SnackBarBus from Koin and
 * observes the view model's HomeUiState. It turns power-button taps into navigation, snackbar
 * messages or the system VPN consent dialog. HomeScreenContent only draws the state it is given
 * and forwards clicks through lambdas, so it can be rendered with any HomeUiState. The carousel
 * and the quick-link cards open URLs through SystemBrowser with the current Context.
 */
package com.ralvibex.app.ui.screen

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject
import coil3.compose.AsyncImage
import com.ralvibex.app.R
import com.ralvibex.app.ui.kits.ConnectButton
import com.ralvibex.app.ui.router.EmptyAppNavRouter
import com.ralvibex.app.ui.router.Nodes
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.Plans
import com.ralvibex.app.ui.router.finishApp
import com.ralvibex.app.ui.snackbar.SnackBarBus
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.theme.colorBorderDivider
import com.ralvibex.app.ui.theme.colorMain
import com.ralvibex.app.ui.theme.colorSurfaceGroup
import com.ralvibex.app.ui.theme.colorTextAccent
import com.ralvibex.app.ui.theme.colorTextTimer
import com.ralvibex.app.ui.viewmodel.HomeBannerUi
import com.ralvibex.app.ui.viewmodel.HomeSettingQuickLinksUi
import com.ralvibex.app.ui.viewmodel.HomeUiState
import com.ralvibex.app.ui.viewmodel.PowerTapEffect
import com.ralvibex.app.util.SystemBrowser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Wires the view model, snackbar bus and router to HomeScreenContent; everything drawn comes from
 * model.uiState.
 */
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    navigate: OnRouteNavigate = EmptyAppNavRouter,
) {
    val model = koinViewModel<com.ralvibex.app.ui.viewmodel.HomeViewModel>()
    val bus = koinInject<SnackBarBus>()
    // collectAsState recomposes this screen whenever the view model emits a new HomeUiState, so
    // every child below reads the latest snapshot.
    val state by model.uiState.collectAsState()

    // The launcher is registered during composition, before any tap can call launch. On RESULT_OK
    // the view model is told to commit the start. Any other result, such as a cancelled or denied
    // dialog, only shows a snackbar.
    val consent = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { res ->
        if (res.resultCode == Activity.RESULT_OK) {
            model.commitStartAfterVpnAllowed()
        } else {
            bus.show("需要 VPN 权限才能建立连接")
        }
    }

    val ctx = LocalContext.current
    // The view model decides what a tap means and returns a PowerTapEffect; this lambda only
    // carries out the UI side of it. For example, NavigatePickNode shows a hint and opens the node
    // list. LaunchVpnConsent shows a hint and hands its intent to the consent launcher above.
    val onToggleConnect =
        {
            when (val eff = model.onPowerButtonTap(ctx)) {
                PowerTapEffect.NavigatePickNode -> {
                    bus.show("请先选择节点")
                    navigate.navigate(Nodes)
                }

                is PowerTapEffect.LaunchVpnConsent -> {
                    bus.show("请在系统对话框中授予 VPN（连接代理）权限")
                    consent.launch(eff.intent)
                }

                is PowerTapEffect.ErrorHint -> bus.show(eff.message)
                // These two outcomes need no snackbar or navigation here.
                PowerTapEffect.DisconnectedVpn,
                PowerTapEffect.ConnectedStarted,
                -> Unit
            }
        }

    // Every view-model and router call is wrapped in a lambda, so HomeScreenContent never touches
    // either one directly.
    HomeScreenContent(
        modifier = modifier,
        state = state,
        onToggleConnect = onToggleConnect,
        onSelectTunGlobal = { model.setRoutingTunGlobal() },
        onSelectSmart = { model.setRoutingSmart() },
        onOpenNodes = { navigate.navigate(Nodes) },
        onOpenPlans = { navigate.navigate(Plans) },
        back = { navigate.finishApp() },
    )
}

@Composable
private fun HomeScreenContent(
    modifier: Modifier = Modifier,
    state: HomeUiState,
    onToggleConnect: () -> Unit,
    onSelectTunGlobal: () -> Unit,
    onSelectSmart: () -> Unit,
    onOpenNodes: () -> Unit,
    onOpenPlans: () -> Unit,
    back: () -> Unit = {},
) {
    // Back is always intercepted and sent to back, which HomeScreen wires to navigate.finishApp()
    // instead of the default back handling.
    BackHandler(enabled = true, onBack = back)

    val scroll = rememberScrollState()
    // The whole column scrolls vertically, so every section stays reachable when the content is
    // taller than the screen.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(scroll),
    ) {
        // The carousel and its spacer are skipped entirely when there are no banners, so
        // HomeBanner is only composed with at least one page.
        if (state.banners.isNotEmpty()) {
            HomeBanner(Modifier.fillMaxWidth(), state.banners)
            Spacer(Modifier.height(8.dp))
        }

        com.ralvibex.app.ui.kits.GroupRow(Modifier.fillMaxWidth()) {
            // power only sets how the button looks; the actual connect or disconnect decision is
            // made by onToggleConnect through the view model.
            ConnectButton(
                modifier = Modifier.size(140.dp).padding(16.dp),
                power = state.powerAppearsOn,
                onToggle = onToggleConnect,
            )
            Spacer(Modifier.width(24.dp))
            Column {
                Text(
                    state.uptimeLabel,
                    style =
                        TextStyle(
                            colorTextTimer,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    state.connectHint,
                    style = TextStyle(colorTextTimer, fontSize = 12.sp),
                )
            }
        }

        Spacer(Modifier.height(8.dp))
        com.ralvibex.app.ui.kits.GroupRow(Modifier.fillMaxWidth()) {
            Text(
                "代理模式",
                style =
                    TextStyle(
                        color676C7E,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    ),
            )
            Spacer(Modifier.weight(1f))
            // Both buttons read the same boolean, so exactly one appears selected at a time: true
            // marks TUN global and false marks smart mode.
            Row {
                com.ralvibex.app.ui.kits.SelectButton(
                    text = "TUN全局",
                    isSelect = state.tunGlobalSelected,
                    onClick = onSelectTunGlobal,
                )
                Spacer(Modifier.width(8.dp))

                com.ralvibex.app.ui.kits.SelectButton(
                    text = "智能模式",
                    isSelect = !state.tunGlobalSelected,
                    onClick = onSelectSmart,
                )
            }
        }

        Spacer(Modifier.height(8.dp))
        // With no node row, a centered placeholder is shown that opens the node list when tapped.
        // The let block below covers the non-null case, so exactly one of the two is drawn.
        if (state.nodeRow == null) {
            com.ralvibex.app.ui.kits.GroupRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = onOpenNodes,
                    ),
                horizontalArrangement = Arrangement.Center,
                content = {
                    Box(Modifier.clip(RoundedCornerShape(10.dp)).background(colorSurfaceGroup).padding(10.dp)) {
                        Text(
                            text = "当前订阅顶栏 · 下方为线路列表",
                            style =
                                TextStyle(
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                        )
                    }
                },
            )
            Spacer(Modifier.height(16.dp))
        }
        state.nodeRow?.let {
            // The row is drawn with showChange set to true, and tapping it also opens the node
            // list.
            com.ralvibex.app.ui.kits.NodeItem(
                modifier = Modifier,
                data = it,
                showChange = true,
                onClick = onOpenNodes,
            )
        }
        Spacer(Modifier.height(8.dp))
        // Title, detail and button label all come from state, but the button always opens the
        // plans screen, whatever its label says.
        com.ralvibex.app.ui.kits.GroupRow(Modifier.fillMaxWidth()) {
            Column {
                Text(
                    state.subscriptionBannerTitle,
                    style = TextStyle(Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    state.subscriptionBannerDetail,
                    style = TextStyle(color676C7E, fontSize = 14.sp),
                )
            }
            Spacer(Modifier.weight(1f))
            com.ralvibex.app.ui.kits.ActionButton(
                text = state.subscriptionBannerButtonLabel,
                onClick = onOpenPlans,
            )
        }

        // A null quickLinks hides both the row and its spacer.
        state.quickLinks?.let { links ->
            Spacer(Modifier.height(8.dp))
            HomeSettingQuickLinksRow(links)
        }
    }
}

/**
 * Lays out three equal-weight cards. Each one opens its own URL in the system browser through
 * SystemBrowser.openUrl, using the composition's Context.
 */
@Composable
private fun HomeSettingQuickLinksRow(links: HomeSettingQuickLinksUi) {
    val ctx = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        HomeQuickLinkCard(
            modifier = Modifier.weight(1f),
            label = "官网",
            url = links.officialUrl,
            painter = painterResource(R.drawable.public_36dp),
            iconTint = colorMain,
            onClick = { SystemBrowser.openUrl(ctx, links.officialUrl) },
        )
        HomeQuickLinkCard(
            modifier = Modifier.weight(1f),
            label = "客服",
            url = links.kefuUrl,
            painter = painterResource(R.drawable.chat_bubble_36dp),
            iconTint = colorTextAccent,
            onClick = { SystemBrowser.openUrl(ctx, links.kefuUrl) },
        )
        HomeQuickLinkCard(
            modifier = Modifier.weight(1f),
            label = "应用",
            url = links.appUrl,
            painter = painterResource(R.drawable.inventory_2_36dp),
            iconTint = Color(0xFFC4A574),
            onClick = { SystemBrowser.openUrl(ctx, links.appUrl) },
        )
    }
}

@Composable
private fun HomeQuickLinkCard(
    label: String,
    url: String,
    icon: ImageVector,
    iconTint: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val enabled = url.isNotBlank()
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, colorBorderDivider, RoundedCornerShape(12.dp))
                .background(colorSurfaceGroup)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .alpha(if (enabled) 1f else 0.38f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = iconTint,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            label,
            style = TextStyle(color676C7E, fontSize = 13.sp),
        )
    }
}

@Composable
private fun HomeQuickLinkCard(
    label: String,
    url: String,
    painter: androidx.compose.ui.graphics.painter.Painter,
    iconTint: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A blank URL disables the click and dims the card to 38% alpha, so an unset link stays
    // visible but does nothing. For example, a blank kefuUrl leaves that card greyed out while the
    // other two still respond.
    val enabled = url.isNotBlank()
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, colorBorderDivider, RoundedCornerShape(12.dp))
                .background(colorSurfaceGroup)
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .alpha(if (enabled) 1f else 0.38f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painter,
            contentDescription = label,
            modifier = Modifier.size(24.dp),
            tint = iconTint,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            label,
            style = TextStyle(color676C7E, fontSize = 13.sp),
        )
    }
}

@Composable
private fun HomeBanner(
    modifier: Modifier,
    banners: List<HomeBannerUi>,
) {
    val ctx = LocalContext.current
    // pageCount is read through a lambda, so the pager picks up a changed banner count on
    // recomposition.
    val pager = rememberPagerState(pageCount = { banners.size })

    // The effect is keyed on the banner count only. The timer restarts when the count changes, but
    // a new list of the same size keeps the loop that is already running.
    LaunchedEffect(banners.size) {
        // With zero or one banner there is nothing to rotate, so no timer is started.
        if (banners.size <= 1) return@LaunchedEffect
        while (true) {
            delay(3_000)
            // Advances one page and wraps around: with 3 banners and the pager on page 2, next is
            // (2 + 1) % 3 = 0.
            val next = (pager.currentPage + 1) % banners.size
            // A user drag takes priority over the animated scroll and cancels it with a
            // CancellationException. Catching it keeps the loop alive. ensureActive rethrows when
            // the effect's own coroutine was cancelled, for example on a new banner count or when
            // the composable leaves, so the loop still stops then.
            try {
                pager.animateScrollToPage(next)
            } catch (e: CancellationException) {
                ensureActive()
            }
        }
    }

    // The box derives the carousel's height from its width through the aspect ratio and clips the
    // pages to rounded corners.
    Box(
        modifier =
            modifier
                .aspectRatio(2.9166667f)
                .clip(RoundedCornerShape(8.dp)),
    ) {
        HorizontalPager(
            state = pager,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            val item = banners[page]
            // Each image is cropped to fill its page. A blank title falls back to a fixed content
            // description, and a banner with an empty link is not clickable.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = item.title.ifBlank { "首页 Banner" },
                modifier =
                    Modifier
                        .fillMaxSize()
                        .clickable(
                            enabled = item.link.isNotEmpty(),
                            onClick = { SystemBrowser.openUrl(ctx, item.link) },
                        ),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
