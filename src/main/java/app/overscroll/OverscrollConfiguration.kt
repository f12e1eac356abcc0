/*
 * Holds the overscroll glow colour, stored as the packed Long value of an opaque grey Color,
 * together with zero padding on all four sides. Equality and hashing compare both fields, and
 * toString turns the stored Long back into a Color so it prints as a colour rather than as a raw
 * number.
 */
package app.overscroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class OverscrollConfiguration {

    @JvmField
    val glowColor: Long = Color(0xFF666666L).value.toLong()

    @JvmField
    val drawPadding: PaddingValues = PaddingValues(Dp(0f), Dp(0f), Dp(0f), Dp(0f))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as OverscrollConfiguration
        if (glowColor != other.glowColor) return false
        if (drawPadding != other.drawPadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = glowColor.hashCode()
        result = 31 * result + drawPadding.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("OverscrollConfiguration(glowColor=")
        builder.append(Color(glowColor.toULong())).append(", drawPadding=")
        return builder.append(drawPadding).append(')').toString()
    }

}
