/*
 * Shows a node picker with two action buttons (refresh subscriptions and measure speed), a tab row
 * of node groups, and a scrolling list of the selected group's section headers and nodes. All
 * state is read from the NodesViewModel uiState flow, and user actions are passed back to that
 * view model. Picking a node asks the view model to select it; on success the screen navigates to
 * Home, otherwise a snackbar message is shown. The back key finishes the app rather than returning
 * to an earlier screen.
 */
package com.ralvibex.app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvibex.app.R
import com.ralvibex.app.ui.kits.ErrorBanner
import com.ralvibex.app.ui.kits.ImageActionButton
import com.ralvibex.app.ui.kits.NodeItem
import com.ralvibex.app.ui.kits.TabButton
import com.ralvibex.app.ui.router.EmptyAppNavRouter
import com.ralvibex.app.ui.router.Home
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.finishApp
import com.ralvibex.app.ui.snackbar.SnackBarBus
import com.ralvibex.app.ui.theme.color212539
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.viewmodel.NodeItemState
import com.ralvibex.app.ui.viewmodel.NodeTitleState
import com.ralvibex.app.ui.viewmodel.NodesViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun NodesScreen(
    modifier: Modifier = Modifier,
    appNavRouter: OnRouteNavigate = EmptyAppNavRouter
) {
    // Back always calls finishApp on the given router, so this screen behaves as a root
    // destination.
    BackHandler(enabled = true) { appNavRouter.finishApp() }

    val viewModel = koinViewModel<NodesViewModel>()
    val snackBus = koinInject<SnackBarBus>()

    // The key is the constant null, so the effect runs once each time the screen enters
    // composition and not on recompositions.
    LaunchedEffect(null) {
        viewModel.refreshSubscribe()
    }

    val uiState by viewModel.uiState.collectAsState()
    // Both buttons share one busy flag, so while either a refresh or a measurement is running,
    // both are disabled and their icons dim to 55% alpha. This stops the two operations from
    // overlapping.
    val busy = uiState.isSubscribeRefreshing || uiState.isGatewayMeasuring
    val currentGroup = uiState.currentGroup
    val refreshLabel = if (uiState.isSubscribeRefreshing) "更新中…" else "更新订阅"
    val speedLabel = if (uiState.isGatewayMeasuring) "测速中…" else "一键测速"

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The button label switches to the in-progress text while isSubscribeRefreshing is
            // true.
            ImageActionButton(
                modifier = Modifier.weight(1f),
                image = {
                    Icon(
                        imageVector = Icons.Rounded.Refresh,
                        contentDescription = "刷新",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White.copy(alpha = if (busy) 0.55f else 1f)
                    )
                },
                text = refreshLabel,
                enabled = !busy,
                onClick = { viewModel.refreshSubscribe() }
            )
            Spacer(Modifier.width(8.dp))
            ImageActionButton(
                modifier = Modifier.weight(1f),
                image = {
                    Icon(
                        painter = painterResource(R.drawable.speed_36dp),
                        contentDescription = "测速",
                        modifier = Modifier.size(24.dp),
                        tint = Color.White.copy(alpha = if (busy) 0.55f else 1f)
                    )
                },
                text = speedLabel,
                enabled = !busy,
                onClick = { viewModel.refreshMeasure() }
            )
        }
        Spacer(Modifier.height(12.dp))

        if (uiState.nodeGroupState.isNotEmpty()) {
            // indexOfFirst returns -1 when currentGroup is null or its id is not in the list, and
            // coerceAtLeast(0) then highlights the first tab. For example, group ids [a, b] with
            // no current group give -1, which becomes 0.
            val selectedIndex = uiState.nodeGroupState.indexOfFirst { it.id == currentGroup?.id }
                .coerceAtLeast(0)
            TabButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                titles = uiState.nodeGroupState.map { it.title },
                selectIndex = selectedIndex,
                onClick = { index ->
                    viewModel.selectNodeGroup(uiState.nodeGroupState[index].id)
                },
            )
            Spacer(Modifier.height(12.dp))
        }
        // This spacer is always added, so when the tabs are shown the gap below them is 24dp in
        // total.
        Spacer(Modifier.height(12.dp))

        // A null group counts as available, so no banner appears before the groups load. Any
        // status other than 1 shows the banner and passes isEnable = false to every node item.
        val nodeGroupAvailable = currentGroup == null || currentGroup.status == 1
        if (!nodeGroupAvailable) {
            ErrorBanner("此节点组需购买套餐后使用")
            Spacer(Modifier.height(12.dp))
        }

        // The list is only composed once a current group exists; until then nothing is shown below
        // the buttons and tabs.
        if (currentGroup != null) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The nodes list mixes header entries and node entries, and each entry is checked
                // by type. An entry of any other type renders nothing.
                items(currentGroup.nodes) { node ->
                    if (node is NodeTitleState) {
                        NodeGroup(title = node.title, count = node.number)
                    }
                    if (node is NodeItemState) {
                        NodeItem(
                            modifier = Modifier,
                            data = node,
                            isEnable = nodeGroupAvailable,
                            onClick = {
                                val selected = viewModel.selectGatewayNodeLine(
                                    groupId = currentGroup.id,
                                    nodeId = node.id,
                                    nodeType = currentGroup.type
                                )
                                if (selected) {
                                    appNavRouter.navigate(Home)
                                } else {
                                    // On failure the user stays on this screen, and the message is
                                    // shown through the shared SnackBarBus.
                                    snackBus.show("节点解析失败，请稍后重试或更新订阅")
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a section header inside the node list: the bold title followed by a small rounded badge
 * holding the count.
 */
@Composable
private fun NodeGroup(title: String, count: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title, style = TextStyle(
                color = color676C7E,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        // On a box that is wider than it is tall, CircleShape gives rounded pill ends; the padding
        // sets the badge size around the number.
        Box(
            modifier = Modifier
                .background(color = color212539, shape = CircleShape)
                .padding(horizontal = 6.dp, vertical = 2.dp)
        ) {
            Text(
                text = count.toString(), style = TextStyle(
                    color = color676C7E,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
