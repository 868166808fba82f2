package com.ralvibex.app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvibex.app.ui.kits.ActionButton
import com.ralvibex.app.ui.kits.GroupColumn
import com.ralvibex.app.ui.kits.GroupRow
import com.ralvibex.app.ui.router.EmptyAppNavRouter
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.Plans
import com.ralvibex.app.ui.router.ResetPwd
import com.ralvibex.app.ui.router.finishApp
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.theme.colorBorderOutline
import com.ralvibex.app.ui.theme.colorMain
import com.ralvibex.app.ui.theme.colorSurfaceCard
import com.ralvibex.app.ui.theme.colorTextAccent
import com.ralvibex.app.ui.viewmodel.MineEvent
import com.ralvibex.app.ui.viewmodel.MineUiState
import com.ralvibex.app.ui.viewmodel.MineViewModel
import com.ralvibex.app.util.SystemBrowser
import org.koin.compose.viewmodel.koinViewModel

/**
 * Account, plan, balances, invite data, commission records, setting links and app switches.
 */
@Composable
fun MineScreen(
    modifier: Modifier = Modifier,
    navigate: OnRouteNavigate = EmptyAppNavRouter,
) {
    // Back closes the app, as on the other bottom-bar screens.
    BackHandler(enabled = true) { navigate.finishApp() }

    val viewModel = koinViewModel<MineViewModel>()
    val state by viewModel.uiState.collectAsState()

    // Keyed on Unit: data loads and events are collected once while the screen is composed.
    LaunchedEffect(Unit) {
        viewModel.loadUserInfo()
        viewModel.events.collect(MineEventCollector<MineEvent>(navigate))
    }

    MineScreenContent(
        modifier = modifier,
        state = state,
        onOpenPlans = { navigate.navigate(Plans) },
        onChangePassword = { navigate.navigate(ResetPwd) },
        onReconnectChange = viewModel::reconnectState,
        onUploadLogs = { viewModel.uploadLogs() },
        onLogout = viewModel::logout,
    )
}

@Composable
private fun MineScreenContent(
    modifier: Modifier,
    state: MineUiState,
    onOpenPlans: () -> Unit,
    onChangePassword: () -> Unit,
    onReconnectChange: (Boolean) -> Unit,
    onUploadLogs: () -> Unit,
    onLogout: () -> Unit,
) {
    val ctx = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        GroupRow(Modifier.fillMaxWidth()) {
            Box(
                Modifier
                    .size(48.dp)
                    .background(colorMain, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    state.avatarLabel,
                    style = TextStyle(Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold),
                )
            }
            Spacer(Modifier.width(12.dp))
            Text(
                state.displayName,
                style = TextStyle(Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold),
            )
        }

        Spacer(Modifier.height(8.dp))
        GroupRow(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                Text(
                    state.subscriptionBannerTitle,
                    style = TextStyle(Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(4.dp))
                Text(state.subscriptionBannerDetail, style = TextStyle(color676C7E, fontSize = 14.sp))
            }
            ActionButton(text = "查看套餐", onClick = onOpenPlans)
        }

        Spacer(Modifier.height(8.dp))
        GroupRow(Modifier.fillMaxWidth()) {
            MineStat("账户余额", state.accountBalance)
            MineStat("佣金余额", state.commissionBalance)
        }

        Spacer(Modifier.height(8.dp))
        GroupColumn(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            SectionTitle("邀请返利")
            MineRow("邀请码", state.inviteCode)
            MineRow("已邀请", state.invitedCount)
            MineRow("返利比例", state.commissionRate)
            MineRow("本月返利", state.availableCommission)
        }

        Spacer(Modifier.height(8.dp))
        GroupColumn(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            SectionTitle("返利记录")
            if (state.rebateRecords.isEmpty()) {
                Text("暂无返利记录", style = TextStyle(color676C7E, fontSize = 13.sp))
            }
            state.rebateRecords.forEach { record ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(record.idShort, style = TextStyle(Color.White, fontSize = 14.sp))
                        Text(record.date, style = TextStyle(color676C7E, fontSize = 12.sp))
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        Text(record.rebate, style = TextStyle(colorTextAccent, fontSize = 14.sp))
                        Text(record.orderSummary, style = TextStyle(color676C7E, fontSize = 12.sp))
                    }
                }
            }
        }

        Spacer(Modifier.height(8.dp))
        GroupColumn(
            Modifier.fillMaxWidth(),
            padding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "断线自动重连",
                    modifier = Modifier.weight(1f),
                    style = TextStyle(Color.White, fontSize = 15.sp),
                )
                Switch(
                    checked = state.reconnectState,
                    onCheckedChange = onReconnectChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = colorMain,
                        uncheckedThumbColor = color676C7E,
                        uncheckedTrackColor = colorSurfaceCard,
                        uncheckedBorderColor = colorBorderOutline,
                    ),
                )
            }
            // Each setting link opens in the browser.
            state.settingLinkRows.forEach { row ->
                LinkRow(row.label) { SystemBrowser.openUrl(ctx, row.url) }
            }
            LinkRow("上传日志", onUploadLogs)
            LinkRow("修改密码", onChangePassword)
        }

        Spacer(Modifier.height(16.dp))
        ActionButton(
            modifier = Modifier.fillMaxWidth(),
            text = "退出登录",
            padding = PaddingValues(vertical = 12.dp),
            onClick = onLogout,
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun RowScope.MineStat(label: String, value: String) {
    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = TextStyle(Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold))
        Spacer(Modifier.height(4.dp))
        Text(label, style = TextStyle(color676C7E, fontSize = 12.sp))
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(text, style = TextStyle(Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold))
    Spacer(Modifier.height(8.dp))
}

@Composable
private fun MineRow(label: String, value: String) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
    ) {
        Text(label, modifier = Modifier.weight(1f), style = TextStyle(color676C7E, fontSize = 14.sp))
        Text(value, style = TextStyle(Color.White, fontSize = 14.sp))
    }
}

@Composable
private fun LinkRow(label: String, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 14.dp),
    ) {
        Text(label, modifier = Modifier.weight(1f), style = TextStyle(Color.White, fontSize = 15.sp))
        Text(">", style = TextStyle(color676C7E, fontSize = 15.sp))
    }
}
