package app.graphics

import androidx.core.graphics.ColorUtils

/** Colour helpers of the chat rows. */
object ColorTools {
    /** The colour with its alpha replaced by [alpha] (0..255). */
    @JvmStatic
    fun setAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
