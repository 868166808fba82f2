/*
 * Sizes and draws a Painter as one combined layout and draw modifier node. Measurement passes the
 * incoming constraints through modifyConstraints, which raises the minimum width and height toward
 * the painter's intrinsic size scaled by contentScale, and then places the child at the origin.
 * The intrinsic size queries reuse that same path with one-sided constraints. Drawing recomputes
 * the scaled size for the actual canvas, aligns it, translates the canvas, paints, undoes the
 * translation and then draws the wrapped content. Every property is a mutable var that is read
 * again on each measure and draw pass.
 */
package coil3.compose.internal

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.times
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.toIntSize
import coil3.compose.AsyncImagePainter
import kotlin.math.max
import kotlin.math.roundToInt

internal class ContentPainterNode(
    var painter: Painter,
    var alignment: Alignment,
    var contentScale: ContentScale,
    var alpha: Float,
    var colorFilter: ColorFilter?,
) : Modifier.Node(), DrawModifierNode, LayoutModifierNode {

    /**
     * Disables automatic invalidation when this node is updated.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Modifies the [constraints] of the child being measured (the painter).
     */
    private fun modifyConstraints(constraints: Constraints): Constraints {
        // When both dimensions are exactly fixed there is nothing left to choose, so the
        // constraints pass through unchanged.
        val hasFixedDimens = constraints.hasFixedWidth && constraints.hasFixedHeight
        if (hasFixedDimens) return constraints

        // Fix-up the constraints to fit the painter's intrinsic size.
        val intrinsicSize = painter.intrinsicSize
        // An unspecified intrinsic size means the painter has no preferred size, so that case
        // falls to the fill or pass-through branches below.
        if (intrinsicSize != Size.Unspecified) {
            // This is true only when both maxima are finite and exactly one side is fixed, since
            // the both-fixed case has already returned.
            val satisfiedConstraints =
                constraints.hasBoundedWidth && constraints.hasBoundedHeight &&
                    // Only one of the two dimensions is fixed at this point.
                    (constraints.hasFixedWidth || constraints.hasFixedHeight)

            // For example, a fixed width of 200 with a height bounded to 0..500 gives a 200x500
            // bound, which contentScale then shrinks.
            val boundedSize = if (satisfiedConstraints) {
                // If the incoming constraints are satisfied, use them as bounds for the paint hint
                // size, which ensures that we will respect fill max size constraints, etc.
                Size(constraints.maxWidth.toFloat(), constraints.maxHeight.toFloat())
            } else {
                // Otherwise each intrinsic side is clamped into its min..max range, and an
                // infinite side falls back to the minimum; for example, intrinsic 800x600 under a
                // width of 0..400 and an unbounded height gives 400x600.
                Size(
                    width = if (intrinsicSize.width.isFinite()) {
                        intrinsicSize.width.coerceIn(constraints.minWidth.toFloat(), constraints.maxWidth.toFloat())
                    } else {
                        constraints.minWidth.toFloat()
                    },
                    height = if (intrinsicSize.height.isFinite()) {
                        intrinsicSize.height.coerceIn(constraints.minHeight.toFloat(), constraints.maxHeight.toFloat())
                    } else {
                        constraints.minHeight.toFloat()
                    },
                )
            }

            // Only the minimums are raised, each clamped into the original range, so the child can
            // still grow up to the incoming maxima.
            val scaledSize = calculateScaledSize(boundedSize)
            return constraints.copy(
                minWidth = constraints.constrainWidth(scaledSize.width.roundToInt()),
                minHeight = constraints.constrainHeight(scaledSize.height.roundToInt()),
            )
        } else if (
            constraints.hasBoundedWidth &&
            constraints.hasBoundedHeight &&
            // Fill the bounds unless an AsyncImagePainter has no painter to draw yet.
            painter.let { it !is AsyncImagePainter || it.state.value.painter != null }
        ) {
            // Setting each minimum to its maximum makes the child fill the whole bounded area.
            return constraints.copy(
                minWidth = constraints.maxWidth,
                minHeight = constraints.maxHeight,
            )
        } else {
            return constraints
        }
    }

    /**
     * Modifies the [dstSize] of the child being drawn (the painter).
     */
    private fun calculateScaledSize(dstSize: Size): Size {
        // If either side is zero or negative, Size.Zero is returned, so nothing gets painted.
        if (dstSize.isEmpty()) {
            return Size.Zero
        }

        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize == Size.Unspecified) {
            return dstSize
        }
        // An infinite intrinsic side borrows the destination's side, so scaling on that axis is
        // measured against the box itself.
        val srcSize = Size(
            width = if (intrinsicSize.width.isFinite()) intrinsicSize.width else dstSize.width,
            height = if (intrinsicSize.height.isFinite()) intrinsicSize.height else dstSize.height,
        )

        val scaleFactor = contentScale.computeScaleFactor(srcSize, dstSize)
        // A non-finite scale factor falls back to the full destination size rather than producing
        // an unusable scaled size.
        if (!scaleFactor.scaleX.isFinite() || !scaleFactor.scaleY.isFinite()) {
            return dstSize
        }
        // For example, Fit of an 800x600 source into a 400x400 destination gives a factor of 0.5
        // and a 400x300 result.
        return scaleFactor * srcSize
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        // The child is measured with the adjusted constraints, and this node takes exactly the
        // child's size.
        val placeable = measurable.measure(modifyConstraints(constraints))
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // With a known intrinsic size, the result is the larger of the scaled painter width
        // allowed by this height and the child's own answer.
        if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxHeight = height))
            return max(constraints.minWidth, measurable.minIntrinsicWidth(height))
        } else {
            return measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxHeight = height))
            return max(constraints.minWidth, measurable.maxIntrinsicWidth(height))
        } else {
            return measurable.maxIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // This mirrors the width queries with the axes swapped: a maximum width goes in and the
        // scaled minimum height comes out.
        if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxWidth = width))
            return max(constraints.minHeight, measurable.minIntrinsicHeight(width))
        } else {
            return measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        if (painter.intrinsicSize != Size.Unspecified) {
            val constraints = modifyConstraints(Constraints(maxWidth = width))
            return max(constraints.minHeight, measurable.maxIntrinsicHeight(width))
        } else {
            return measurable.maxIntrinsicHeight(width)
        }
    }

    override fun ContentDrawScope.draw() {
        // The scaled size is recomputed from the drawn size, because that size can differ from the
        // one used while measuring.
        val scaledSize = calculateScaledSize(size)
        val alignedPosition = alignment.align(scaledSize.toIntSize(), size.toIntSize(), layoutDirection)
        val dx = alignedPosition.x.toFloat()
        val dy = alignedPosition.y.toFloat()
        // The translation is undone in finally, so a painter that throws does not leave the canvas
        // transform shifted for later drawing.
        with(drawContext.transform) {
            translate(dx, dy)
            try {
                with(painter) { this@draw.draw(scaledSize, alpha, colorFilter) }
            } finally {
                translate(-dx, -dy)
            }
        }
        // The wrapped content draws after the painter, so it appears on top of it.
        drawContent()
    }
}
