/*
 * Shared Compose building blocks: rounded group containers, small tag and status chips, a node
 * list row and an error banner. GroupRow and GroupColumn paint the same group surface, divider
 * border and inner padding. NodeItem is built on GroupRow and uses LabelText for each protocol and
 * StateText for latency. None of these composables keeps state: NodeItem renders only the
 * NodeItemState it is given and reports taps through onClick.
 */
package com.ralvibex.app.ui.kits

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvibex.app.ui.theme.colorBorderDivider
import com.ralvibex.app.ui.theme.colorBorderMuted
import com.ralvibex.app.ui.theme.colorErrorBannerBg
import com.ralvibex.app.ui.theme.colorErrorBannerFg
import com.ralvibex.app.ui.theme.colorLabelBg
import com.ralvibex.app.ui.theme.colorLabelTag
import com.ralvibex.app.ui.theme.colorStateOnline
import com.ralvibex.app.ui.theme.colorSurfaceCard
import com.ralvibex.app.ui.theme.colorSurfaceGroup
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.viewmodel.NodeItemState

/**
 * Row wrapped in the group card look. The caller's modifier is applied before the background, so
 * any padding the caller adds sits outside the painted card. The padding parameter is applied
 * last, insetting the content inside the border.
 */
@Composable
fun GroupRow(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(12.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier
            .background(colorSurfaceGroup, RoundedCornerShape(12.dp))
            .border(1.dp, colorBorderDivider, RoundedCornerShape(12.dp))
            .padding(padding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment,
        content = content
    )
}

/**
 * Column counterpart of GroupRow with the same background, border and padding order. Children are
 * centered horizontally unless the caller overrides horizontalAlignment.
 */
@Composable
fun GroupColumn(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(12.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .background(colorSurfaceGroup, RoundedCornerShape(12.dp))
            .border(1.dp, colorBorderDivider, RoundedCornerShape(12.dp))
            .padding(padding),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

/**
 * Small filled tag with bold 12sp text. The padding comes after the background, so the tint covers
 * both the text and its 4dp/2dp inset.
 */
@Composable
fun LabelText(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier = modifier
            .background(colorLabelBg, RoundedCornerShape(4.dp))
            .padding(horizontal = 4.dp, vertical = 2.dp)
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = colorLabelTag,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}

/**
 * Bordered status chip that always uses the online color, whatever text it shows.
 */
@Composable
fun StateText(modifier: Modifier = Modifier, text: String) {
    Box(
        modifier = modifier
            .background(colorSurfaceCard, RoundedCornerShape(4.dp))
            .border(1.dp, colorBorderMuted, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = colorStateOnline,
                fontSize = 12.sp
            )
        )
    }
}

/**
 * One selectable node row showing, from left to right, region, name with protocol tags, and
 * latency with an optional switch hint. When isEnable is false, clicks are ignored and the whole
 * row, background included, fades to 45% opacity.
 */
@Composable
fun NodeItem(
    modifier: Modifier,
    data: NodeItemState,
    isEnable: Boolean = true,
    showChange:Boolean=false,
    onClick: () -> Unit = {}
) {
    // The bottom padding comes before clip and clickable, so the 8dp gap below each row is neither
    // painted nor tappable. Clipping before clickable keeps the press ripple inside the rounded
    // corners. GroupRow appends its background after alpha, so the fade also applies to the card.
    GroupRow(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(enabled = isEnable) { onClick() }
            .alpha(if (isEnable) 1f else 0.45f),
    ) {
        Text(
            text = data.region,
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = data.name,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each tag is followed by a 4dp spacer, including the last one. An empty protocols
                // list leaves this row with no width.
                data.protocols.forEach {
                    LabelText(text = it)
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        }
        // The weighted spacer takes all leftover width and pushes the latency column to the right
        // edge. fillMaxWidth on the row gives it a bounded width to fill.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Latency sentinels: 0 = not measured, -1 = measuring, -2 = timed out
            StateText(
                text = when (data.latency) {
                    // Any value not listed here falls to the else branch. For example, 120 renders
                    // as "120ms".
                    0L -> " --- "
                    -1L -> "测速中"
                    -2L -> "超时"
                    else -> "${data.latency}ms"
                }
            )
            // This spacer is always laid out, so the column keeps its extra 4dp height even when
            // the switch hint is hidden.
            Spacer(modifier = Modifier.height(4.dp))
            if (showChange)
                Text(
                    text = "切换 >",
                    style = TextStyle(
                        color = color676C7E, fontSize = 12.sp
                    )
                )
        }

    }
}

/**
 * Full-width error strip with an icon followed by the message.
 */
@Composable
fun ErrorBanner(message: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorErrorBannerBg, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // only the message text is announced.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp),
            tint = colorErrorBannerFg
        )
        Text(
            text = message,
            style = TextStyle(
                color = colorErrorBannerFg,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
