/*
 * Defines the app's colours as top-level constants grouped by use, a dark Material 3 colour scheme
 * built from them, a gradient brush for the title, and the theme composable that applies the
 * scheme. Screens read the constants directly, while Material components get the same values
 * through MaterialTheme.
 */
package com.ralvibex.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// Dark palette: backgrounds and surfaces are deep navy, text on them is white or light grey.
val colorBg = Color(0xFF0E1020)
val colorMain = Color(0xFF4F7CFF)

// Surfaces, darkest to lightest.
val colorSurfaceInput = Color(0xFF12152A)
val colorSurfaceSheet = Color(0xFF14172A)
val colorSurfaceGroup = Color(0xFF161A2C)
val colorSurfaceCard = Color(0xFF1A1D2E)
val colorSurfaceElevated = Color(0xFF1B2547)

// Borders.
val colorBorderDivider = Color(0xFF262A40)
val colorBorderMuted = Color(0xFF2E3247)
val colorBorderOutline = Color(0xFF3A3F58)
val colorBorderAccent = Color(0xFF5B86FF)

// Text.
val colorTextTimer = Color(0xFFE6ECFF)
val colorTextMuted = Color(0xFFA3A8BF)
val colorTextSecondary = Color(0xFF9AA0B8)
val colorTextTertiary = Color(0xFF8A90A8)
/**
 * Holds the same value as colorTextTertiary; changing one leaves the other as it is.
 */
val colorTextTabInactive = Color(0xFF8A90A8)
val colorTextAccent = Color(0xFF38D1C4)

// Labels, states and banners.
val colorLabelBg = Color(0xFF1E2B4A)
val colorLabelTag = Color(0xFF8FB0FF)
val colorStateOnline = Color(0xFF3DDC84)
val colorErrorBannerBg = Color(0xFF3A1C24)
val colorErrorBannerFg = Color(0xFFFF8A8A)

// Colours named by their value.
val color212539 = Color(0xFF212539)
val color22263D = Color(0xFF22263D)
/**
 * Grey used on the plans screen for subtitles, hints and order details.
 */
val color676C7E = Color(0xFF676C7E)
val color999999 = Color(0xFF999999)

/**
 * Built with darkColorScheme, so every role not set here keeps Material's dark default; the error
 * roles reuse the banner colours.
 */
private val appColorScheme = darkColorScheme(
    primary = colorMain,
    onPrimary = Color.White,
    secondary = colorTextAccent,
    onSecondary = colorBg,
    background = colorBg,
    onBackground = Color.White,
    surface = colorSurfaceCard,
    onSurface = Color.White,
    surfaceVariant = colorSurfaceGroup,
    onSurfaceVariant = colorTextSecondary,
    outline = colorBorderOutline,
    error = colorErrorBannerFg,
    errorContainer = colorErrorBannerBg,
)

/** Gradient of the app title text. */
fun appTitleGradientBrush(): Brush = Brush.linearGradient(listOf(Color(0xFF7FA2FF), colorTextAccent))

@Composable
fun RalviBexAppTheme(content: @Composable () -> Unit) {
    // Only the colour scheme is replaced; typography and shapes stay at the MaterialTheme
    // defaults.
    MaterialTheme(colorScheme = appColorScheme, content = content)
}
