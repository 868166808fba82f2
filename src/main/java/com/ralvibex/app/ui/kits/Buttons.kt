/*
 * Reusable Compose buttons drawn from theme colors with 8.dp rounded corners and bold labels. Each
 * one chains background, optional border, clip, clickable and padding, and that order sets where
 * the ripple and the touch area reach. A disabled state is shown by lowering alpha, not by
 * changing colors. TabButton builds a tab strip inside GroupRow: the selected tab is an
 * ActionButton and the other tabs are plain clickable boxes, all with equal weight.
 */
package com.ralvibex.app.ui.kits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvibex.app.R
import com.ralvibex.app.ui.theme.colorBorderAccent
import com.ralvibex.app.ui.theme.colorBorderDivider
import com.ralvibex.app.ui.theme.colorBorderOutline
import com.ralvibex.app.ui.theme.colorMain
import com.ralvibex.app.ui.theme.colorSurfaceCard
import com.ralvibex.app.ui.theme.colorSurfaceElevated
import com.ralvibex.app.ui.theme.colorSurfaceGroup
import com.ralvibex.app.ui.theme.colorTextTabInactive
import com.ralvibex.app.ui.theme.colorTextTertiary

/**
 * White Add icon typed as a RowScope content lambda, so it can be passed straight into
 * ImageActionButton's image slot.
 */
val addIconContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Add,
        contentDescription = "添加",
        tint = Color.White
    )
}

/**
 * Toggle-style chip: isSelect switches the background, border and text color together between
 * accent and neutral theme colors.
 */
@Composable
fun SelectButton(
    modifier: Modifier = Modifier,
    text: String,
    isSelect: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Background and border take the shape themselves, and clip comes before clickable, so the
    // ripple stays inside the rounded corners; padding comes last, so the padded area is also
    // clickable.
    Box(
        modifier = modifier
            .background(
                if (isSelect) colorSurfaceElevated else colorSurfaceCard,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                if (isSelect) colorBorderAccent else colorBorderOutline,
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(
            text = text, style = TextStyle(
                color = if (isSelect) colorMain else colorTextTertiary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

/**
 * Filled primary button whose padding can be overridden; TabButton reuses it to draw the selected
 * tab.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    padding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .background(
                color = colorMain.copy(alpha = if (enabled) 1.0f else 0.45f),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .padding(padding)
    ) {
        // The label is centered, so it stays in the middle when a caller stretches the box, as
        // TabButton does with weight and fillMaxHeight.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = text, style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

/**
 * Row-based button that draws a caller-supplied image slot before the label, with a 6.dp gap
 * between them.
 */
@Composable
fun ImageActionButton(
    modifier: Modifier = Modifier,
    image: @Composable RowScope.() -> Unit,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .background(
                color = colorSurfaceGroup.copy(
                    alpha = when (enabled) {
                        // A disabled button fades its background and border to 45%, but its text
                        // only to 55%, so the label stays a little more readable than the frame.
                        true -> 1f
                        else -> 0.45f
                    }
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                colorBorderDivider.copy(
                    alpha = when (enabled) {
                        true -> 1f
                        else -> 0.45f
                    }
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                enabled = enabled,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // image runs in this Row's scope, so it can use RowScope modifiers such as weight or
        // align.
        image()
        Spacer(Modifier.width(6.dp))
        Text(
            text = text, style = TextStyle(
                color = Color.White.copy(
                    alpha = when (enabled) {
                        true -> 1f
                        else -> 0.55f
                    }
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

/**
 * Tab strip that highlights the entry at selectIndex and reports every tapped index through
 * onClick, including a tap on the tab that is already selected.
 */
@Composable
fun TabButton(
    modifier: Modifier = Modifier,
    titles: List<String>,
    selectIndex: Int = 0,
    onClick: (Int) -> Unit = {},
) {
    GroupRow(
        modifier = modifier,
        padding = PaddingValues(6.dp)
    ) {
        // An empty titles list draws an empty group, and a selectIndex outside 0 until titles.size
        // highlights no tab at all.
        titles.forEachIndexed { index, s ->
            if (index == selectIndex) {
                // weight(1f) on every tab splits the width evenly; for example, two titles each
                // get half of the space left after GroupRow's 6.dp padding.
                ActionButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(), text = s,
                    onClick = { onClick(index) }
                )
            } else {
                // Unselected tabs have no background or shape, so only the selected ActionButton
                // shows a filled pill.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clickable { onClick(index) }
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = s, style = TextStyle(
                            color = colorTextTabInactive,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                        )
                    )
                }
            }
        }
    }
}

/**
 * Capsule button with overridable content, background and border colors; it takes no modifier, so
 * callers cannot resize or position it.
 */
@Composable
fun SmallCapsuleButton(
    text: String,
    contentColor: Color = colorMain,
    backgroundColor: Color = colorSurfaceElevated,
    borderColor: Color = colorBorderAccent,
    onClick: () -> Unit,
) {
    // Here clip comes before background, so the fill is cut to the rounded shape by clipping
    // rather than by a shape argument.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text, style = TextStyle(
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        )
    }
}

/**
 * Design-time preview that renders one example of each button style in a column; the tab strip is
 * given a fixed 50.dp height so its tabs can fill that height.
 */
@Composable
@Preview(showBackground = true)
private fun ButtonsPreView() {
    Column {
        SelectButton(text = "选择")
        ActionButton(text = "操作")
        ImageActionButton(image = {
            Image(
                painter = painterResource(R.drawable.art_back),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }, text = "添加")
        TabButton(modifier = Modifier.fillMaxWidth().height(50.dp), listOf("选择", "操作"))
    }
}
