/*
 * Builds the app's top-level screen shell. It reads AppViewModel state, creates the navigation
 * controller and hands its back-stack flow to the view model, routes snackbar bus messages into an
 * on-screen host, and starts gateway configuration with a version-check collector. uiState decides
 * whether the top and bottom bars show, what the connect pill says, which tab is selected and
 * whether an update dialog appears. All navigation, from bottom-bar clicks and from every screen,
 * goes through one router built from the controller and routerState. The update dialog has a
 * forced mode that blocks every way out except the update button.
 */
package com.ralvibex.app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.ralvibex.app.R
import com.ralvibex.app.repository.GatewayUrlConfig
import com.ralvibex.app.ui.kits.ActionButton
import com.ralvibex.app.ui.kits.MainBottomNavigationBar
import com.ralvibex.app.ui.kits.MainBottomNavigationBarItem
import com.ralvibex.app.ui.router.AppRouterState
import com.ralvibex.app.ui.router.ForgetPwd
import com.ralvibex.app.ui.router.Home
import com.ralvibex.app.ui.router.Login
import com.ralvibex.app.ui.router.Mine
import com.ralvibex.app.ui.router.Nodes
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.Plans
import com.ralvibex.app.ui.router.ResetPwd
import com.ralvibex.app.ui.router.Splash
import com.ralvibex.app.ui.router.appNavRouter
import com.ralvibex.app.ui.screen.ForgetPwdScreen
import com.ralvibex.app.ui.screen.HomeScreen
import com.ralvibex.app.ui.screen.LoginScreen
import com.ralvibex.app.ui.screen.MineScreen
import com.ralvibex.app.ui.screen.NodesScreen
import com.ralvibex.app.ui.screen.PlansScreen
import com.ralvibex.app.ui.screen.ResetPwdScreen
import com.ralvibex.app.ui.screen.SplashScreen
import com.ralvibex.app.ui.snackbar.SnackBarBus
import com.ralvibex.app.ui.theme.appTitleGradientBrush
import com.ralvibex.app.ui.theme.colorBg
import com.ralvibex.app.ui.theme.colorBorderDivider
import com.ralvibex.app.ui.theme.colorMain
import com.ralvibex.app.ui.theme.colorSurfaceCard
import com.ralvibex.app.ui.theme.colorTextMuted
import com.ralvibex.app.ui.theme.color212539
import com.ralvibex.app.ui.theme.color22263D
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.theme.color999999
import com.ralvibex.app.ui.viewmodel.AppNavigationBarItem
import com.ralvibex.app.ui.viewmodel.AppUiState
import com.ralvibex.app.ui.viewmodel.AppUpdateDialogState
import com.ralvibex.app.ui.viewmodel.AppViewModel
import com.ralvibex.app.util.SystemBrowser
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun AppContent(
    modifier: Modifier = Modifier,
    routerState: AppRouterState
) {
    // Collecting uiState as Compose state means any emission recomposes this shell, including the
    // bars and the dialog.
    val viewModel = koinViewModel<AppViewModel>()
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // rememberNavController keeps the same controller across recompositions. The effect below is
    // keyed on it, so the back-stack flow is handed over once per controller instance rather than
    // on every recomposition.
    val navigationController = rememberNavController()

    LaunchedEffect(navigationController) {
        viewModel.setNavigationBackStackFlow(navigationController.currentBackStackEntryFlow)
    }
    // Rebuilt from the controller and routerState on each recomposition. This one router is shared
    // by the bottom bar and every destination in AppNavigation.
    val navRouter = navigationController.appNavRouter(routerState)
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarBus = koinInject<SnackBarBus>()

    // collect suspends for as long as the composition lives, so it needs its own effect. Put
    // inside the gateway effect below, it would block initialize() from ever running.
    LaunchedEffect(Unit) {
        snackbarBus.messages.collect(SnackbarMessageCollector(snackbarHostState))
    }

    // The collector is launched before initialize() so that a gateway made ready during
    // initialization still starts the version check. launchIn does not block, so initialize() runs
    // in the same effect.
    LaunchedEffect(Unit) {
        // launchIn starts a child coroutine of the effect scope, so the collector is cancelled
        // when AppContent leaves composition.
        GatewayUrlConfig.uiState
            .onEach(VersionCheckAction(viewModel))
            .launchIn(this)
        GatewayUrlConfig.initialize()
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            if (uiState.showNavigationBar) {
                // Each bar item's click navigates to that item's route through the shared router.
                AppBottomBar(
                    uiState = uiState,
                    onClickItem = { navRouter.navigate(it.route) }
                )
            }
        },
        // Snackbars are drawn at the top of the content instead of the scaffold's slot.
        snackbarHost = {},
        containerColor = colorBg,
        contentColor = Color.White
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                // Uses the same flag as the bottom bar, so the top bar and bottom bar always
                // appear and disappear together.
                if (uiState.showNavigationBar) {
                    AppTopBar(
                        modifier = Modifier.padding(bottom = 16.dp),
                        connectLabel = uiState.connectLabel,
                        connectHighlighted = uiState.connectHighlighted
                    )
                }
                // With the top bar present, weight(1f) gives the NavHost whatever column height
                // the bar leaves. Without it, the host fills the whole column.
                AppNavigation(
                    modifier = if (uiState.showNavigationBar) Modifier.weight(1f) else Modifier.fillMaxSize(),
                    navController = navigationController,
                    appNavRouter = navRouter
                )
            }

            // Placed after the Column inside the Box, so snackbars draw over the screen content
            // rather than pushing it down.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 8.dp)
            )

            // Nothing is shown when updateDialog is null or its visible flag is false.
            uiState.updateDialog?.takeIf { it.visible }?.let { dialogState ->
                if (dialogState.isForced) {
                    // Swallow back presses while a forced update is pending.
                    BackHandler(enabled = true) {}
                }
                // Both branches of onUpdate dismiss the dialog first, so even a forced dialog
                // closes once the user presses update. The URL is then either opened or reported
                // missing.
                AppUpdateDialog(
                    state = dialogState,
                    onDismiss = DismissUpdateDialogAction(viewModel),
                    onUpdate = {
                        viewModel.dismissUpdateDialog()
                        if (dialogState.downloadUrl.isBlank()) {
                            // isBlank is true for empty or whitespace-only URLs, so those show a
                            // snackbar message instead of launching the browser.
                            snackbarBus.show("暂无下载地址")
                        } else {
                            SystemBrowser.openUrl(
                                context = context,
                                url = dialogState.downloadUrl
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * When isForced is true, back press, outside click and the cancel button are all removed. The only
 * exit is then the update action. When it is false, any of these calls onDismiss.
 */
@Composable
private fun AppUpdateDialog(
    state: AppUpdateDialogState,
    onDismiss: () -> Unit,
    onUpdate: () -> Unit
) {
    Dialog(
        onDismissRequest = {
            if (!state.isForced) {
                onDismiss()
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = !state.isForced,
            dismissOnClickOutside = !state.isForced
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorSurfaceCard, RoundedCornerShape(16.dp))
                .border(1.dp, colorBorderDivider, RoundedCornerShape(16.dp))
                .padding(horizontal = 20.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "发现新版本",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.size(12.dp))
            // Both message variants embed currentVersion and latestVersion. Only the closing line
            // changes with isForced.
            Text(
                text = if (state.isForced) {
                    "当前版本 ${state.currentVersion}，最新版本 ${state.latestVersion}。\n请更新后继续使用。"
                } else {
                    "当前版本 ${state.currentVersion}，最新版本 ${state.latestVersion}。\n是否立即更新？"
                },
                style = TextStyle(
                    color = colorTextMuted,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )
            Spacer(modifier = Modifier.size(24.dp))
            // Full-width primary action; it calls onUpdate unchanged in both modes.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = "立即更新",
                padding = PaddingValues(vertical = 12.dp),
                onClick = onUpdate
            )
            // The cancel option exists only for optional updates, matching the dismiss rules
            // above.
            if (!state.isForced) {
                Spacer(modifier = Modifier.size(8.dp))
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("取消")
                }
            }
        }
    }
}

/**
 * The title sits at the start and the connect pill at the end. The weighted Spacer takes all the
 * free width between them.
 */
@Composable
fun AppTopBar(
    modifier: Modifier = Modifier,
    connectLabel: String,
    connectHighlighted: Boolean
) {
    Row(modifier = modifier) {
        AppTitle()
        Spacer(modifier = Modifier.weight(1f))
        ConnectText(
            label = connectLabel,
            highlighted = connectHighlighted
        )
    }
}

@Composable
fun AppTitle(modifier: Modifier = Modifier) {
    // The gradient is applied through TextStyle.brush, so the text glyphs themselves are painted
    // with appTitleGradientBrush.
    Text(
        text = stringResource(R.string.app_name),
        modifier = modifier,
        style = TextStyle(
            brush = appTitleGradientBrush(),
            fontSize = 24.sp,
            fontWeight = FontWeight.Black
        )
    )
}

/**
 * The NavHost registers eight type-safe route destinations and always starts at Splash. Every
 * destination receives the same router, so all screen-to-screen navigation passes through it. A
 * route handed to the router must be one of these registered types for the NavHost to resolve it.
 */
@Composable
fun AppNavigation(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    appNavRouter: OnRouteNavigate
) {
    NavHost(
        navController = navController,
        startDestination = Splash,
        modifier = modifier
    ) {
        composable<Splash> { SplashScreen(navigate = appNavRouter) }
        composable<Home> { HomeScreen(navigate = appNavRouter) }
        composable<Nodes> { NodesScreen(appNavRouter = appNavRouter) }
        composable<Plans> { PlansScreen(navigate = appNavRouter) }
        composable<Mine> { MineScreen(navigate = appNavRouter) }
        composable<Login> { LoginScreen(appNavRouter = appNavRouter) }
        composable<ForgetPwd> { ForgetPwdScreen(appNavRouter = appNavRouter) }
        composable<ResetPwd> { ResetPwdScreen(appNavRouter = appNavRouter) }
    }
}

/**
 * One item is rendered per navigationBarItems entry, in list order. isSelected on each item
 * chooses both its drawable (selected or unselected) and its label colour.
 */
@Composable
private fun AppBottomBar(
    uiState: AppUiState,
    onClickItem: (AppNavigationBarItem) -> Unit
) {
    // Empty list gives a bar with no items; the bar itself is still drawn as long as
    // showNavigationBar is true.
    MainBottomNavigationBar(Modifier) {
        uiState.navigationBarItems.forEach { item ->
            MainBottomNavigationBarItem(
                modifier = Modifier,
                onClick = { onClickItem(item) },
                icon = {
                    Image(
                        painter = painterResource(
                            if (item.isSelected) item.drawableIdSel else item.drawableIdUnSel
                        ),
                        contentDescription = null
                    )
                },
                label = {
                    Text(
                        text = stringResource(item.labelRes),
                        style = TextStyle(
                            color = if (item.isSelected) colorMain else color999999,
                            fontSize = 12.sp
                        )
                    )
                },
            )
        }
    }
}

/**
 * A pill showing connection status. highlighted picks one colour, used for both the dot and the
 * label, so the two always match.
 */
@Composable
private fun ConnectText(
    modifier: Modifier = Modifier,
    label: String,
    highlighted: Boolean
) {
    // For example, highlighted = true paints both the dot and the text in colorMain, and false
    // paints both in color676C7E.
    val dotColor = if (highlighted) colorMain else color676C7E
    Row(
        modifier = modifier
            .background(
                color = color212539,
                shape = RoundedCornerShape(40.dp)
            )
            .border(1.dp, color22263D, RoundedCornerShape(40.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // An 8dp dot, vertically centred against the label text. Clip and background both use
        // CircleShape, so the dot is drawn round.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .size(8.dp)
                .background(dotColor, CircleShape)
                .align(Alignment.CenterVertically)
        )
        // Fixed 8dp gap between the dot and the label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = label,
            style = TextStyle(
                color = dotColor,
                fontSize = 14.sp
            )
        )
    }
}
