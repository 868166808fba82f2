package com.ralvibex.app.ui.kits

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralvibex.app.ui.theme.color212539
import com.ralvibex.app.ui.theme.color676C7E
import com.ralvibex.app.ui.theme.colorBorderAccent
import com.ralvibex.app.ui.theme.colorBorderOutline
import com.ralvibex.app.ui.theme.colorMain

/**
 * Round power button. It holds no state: power only picks the look (accent fill and white glyph
 * when on, dark fill and muted glyph when off), and every tap calls onToggle.
 */
@Composable
fun ConnectButton(
    modifier: Modifier = Modifier,
    power: Boolean,
    onToggle: () -> Unit,
) {
    val glyph = if (power) Color.White else color676C7E
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(CircleShape)
            .background(if (power) colorMain else color212539)
            .border(2.dp, if (power) colorBorderAccent else colorBorderOutline, CircleShape)
            .clickable(onClick = onToggle)
            .semantics { contentDescription = if (power) "断开连接" else "连接" },
        contentAlignment = Alignment.Center,
    ) {
        // The power glyph: a ring open at the top with a bar through the gap.
        Canvas(Modifier.fillMaxSize(0.42f)) {
            val stroke = size.minDimension * 0.12f
            drawArc(
                color = glyph,
                startAngle = -60f,
                sweepAngle = 300f,
                useCenter = false,
                style = Stroke(width = stroke, cap = StrokeCap.Round),
            )
            drawLine(glyph, Offset(center.x, 0f), Offset(center.x, center.y), stroke, StrokeCap.Round)
        }
    }
}
