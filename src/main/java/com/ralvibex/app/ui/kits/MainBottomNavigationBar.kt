/*
 * Builds the main screen's bottom navigation strip: a fixed-height row that callers fill with
 * items. Each item takes an equal share of the width, stacks a centered icon above a label, and
 * passes taps to its handler.
 */
package com.ralvibex.app.ui.kits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * 主页底部导航栏容器
 *
 */
@Composable
fun MainBottomNavigationBar(
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // The navigation-bar inset padding comes before the height, so the 60 dp applies inside that
    // inset and the shadow follows those 60 dp bounds.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .height(60.dp)
            .shadow(
                elevation = 0.1.dp,
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        content()
    }
}

/**
 * 底部导航栏单个元素
 *
 */
@Composable
fun RowScope.MainBottomNavigationBarItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: @Composable (() -> Unit),
    label: @Composable (() -> Unit),
) {
    // weight(1f) splits the row width equally among items, so four items each get a quarter, and
    // the whole full-height cell responds to taps.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable(onClick = onClick)
            .weight(1f),
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column's horizontal alignment is Start, so the icon and label are each centered
            // individually.
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) { icon() }
            Spacer(Modifier.height(2.dp))
            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) { label() }
        }
    }
}
