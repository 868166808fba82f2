/*
 * Draws a tappable, rounded, outlined label whose border and text color follow the caller's
 * `selected` flag. Tapping only calls `onClick` and never flips the flag, so the caller holds the
 * selection state and must recompose with the new value.
 */
package com.ralvibex.app.ui.kits

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvibex.app.ui.theme.colorBorderOutline
import com.ralvibex.app.ui.theme.colorMain
import com.ralvibex.app.ui.theme.colorSurfaceCard
import com.ralvibex.app.ui.theme.colorTextSecondary

/**
 * 描边胶囊，用 [selected] 切换勾选。
 *
 * - [uniformTextColor]：不传则按选中/未选中用 [selectedTextColor]/[unselectedTextColor]。
 */
@Composable
fun AppOutlineChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    uniformTextColor: Color? = null,
    selectedTextColor: Color = colorMain,
    unselectedTextColor: Color = colorTextSecondary,
    cornerRadius: Dp = 10.dp,
    contentPadding: PaddingValues = PaddingValues(horizontal = 4.dp, vertical = 10.dp),
    fontSize: TextUnit = 15.sp,
    fontWeight: (Boolean) -> FontWeight = { FontWeight.Medium },
) {
    // One shape instance serves both the clip and the border, so the fill and the outline share
    // the same corners.
    val shape = RoundedCornerShape(cornerRadius)
    // The selected border is always `colorMain`, even when `selectedTextColor` is changed; only
    // the text color can be configured.
    val border = if (selected) colorMain else colorBorderOutline
    // A non-null `uniformTextColor` wins in both states, so passing gray keeps the text gray
    // whether `selected` is true or false.
    val textColor = uniformTextColor ?: if (selected) selectedTextColor else unselectedTextColor
    // Clip comes before background so the card fill is rounded. Clickable comes before padding so
    // the padded area is tappable too and the ripple stays inside the shape.
    Box(
        modifier = modifier
            .clip(shape)
            .background(colorSurfaceCard)
            .border(width = 1.dp, color = border, shape = shape)
            .clickable(onClick = onClick)
            .padding(contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        // `fontWeight` receives `selected`, so a caller can bold only the selected chip. The
        // default returns Medium in both states.
        Text(
            text = text,
            style = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight(selected),
                textAlign = TextAlign.Center,
            ),
        )
    }
}
