package app.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** How much the consent screen grows on wider windows. */
private val WidthSizeClass.scale: Float
    get() = when (this) {
        WidthSizeClass.COMPACT -> 1f
        WidthSizeClass.MEDIUM -> 1.25f
        WidthSizeClass.EXPANDED -> 1.5f
    }

/** [value] dp of the compact layout, scaled for this width class. */
fun WidthSizeClass.scaledDp(value: Int): Dp = (value * scale).dp

/** [value] sp of the compact layout, scaled for this width class. */
fun WidthSizeClass.scaledSp(value: Int): TextUnit = (value * scale).sp
