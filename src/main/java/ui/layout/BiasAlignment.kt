/*
 * Compose alignment that places content by bias around the centre of the free space, mirroring the
 * horizontal bias for right-to-left layouts.
 */
package ui.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.di2.roundToIntValue

data class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float
) : Alignment {

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val centerX = (space.width - size.width) / 2f
        val centerY = (space.height - size.height) / 2f
        // The horizontal bias is mirrored for right-to-left layouts.
        val factor = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias
        // A bias of -1 gives 0, 0 centres the content and 1 reaches the far edge: with a free
        // width of 100, centerX is 50 and a bias of 1 gives 100.
        val x = centerX * (1 + factor)
        val y = centerY * (1 + verticalBias)
        return IntOffset(x.roundToIntValue(), y.roundToIntValue())
    }
}
