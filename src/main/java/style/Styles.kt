package style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.theme.ThemeProvider
import app.theme.ThemeResources

/**
 * The colours and drawables of the keyboard's own screens (the in-keyboard settings), read from
 * the selected theme on every call so they follow theme changes.
 */
class Styles(val context: Context, private val themes: ThemeProvider) {
    private val theme: ThemeResources get() = themes.selectedTheme.resources

    /** The keyboard background behind a screen. */
    val keyboardBackground = Background()

    fun palette(): Palette = Palette(theme)

    fun textColor(): Int = theme.keyboardTextColor

    /** The card behind one row: the theme's card colour with rounded corners. */
    fun itemBackground(): Drawable = GradientDrawable().apply {
        setColor(theme.keyboardCardsColor)
        cornerRadius = context.resources.displayMetrics.density * ITEM_CORNER_RADIUS_DP
    }

    /** A drawable resource tinted with the text colour (a transparent text colour leaves it as is). */
    fun drawable(resId: Int): Drawable = ContextCompat.getDrawable(context, resId)!!.mutate().also {
        val color = textColor()
        if (color != 0) it.setTint(color)
    }

    fun thumbCheckedColor(): Int = theme.mainElementsColor

    /** The accent of the settings dialogues (the selected value, the confirm button). */
    fun accentColor(): Int = theme.mainElementsColor

    fun thumbUncheckedColor(): Int = theme.keyboardTextColor

    fun trackCheckedColor(): Int = withAlphaPercent(theme.mainElementsColor, 50)

    fun trackUncheckedColor(): Int = withAlphaPercent(theme.keyboardTextColor, 30)

    inner class Background {
        /** The keyboard background colour, always opaque. */
        fun drawable(): Drawable = ColorDrawable(theme.keyboardBackgroundColor or OPAQUE)
    }

    private companion object {
        const val ITEM_CORNER_RADIUS_DP = 8f
        const val OPAQUE = -0x1000000

        fun withAlphaPercent(color: Int, percent: Int): Int =
            ColorUtils.setAlphaComponent(color, Color.alpha(color) * percent / 100)
    }
}

/** The theme colours that the keyboard's bars and buttons draw with. */
class Palette(private val theme: ThemeResources) {
    fun foregroundColor(): Int = theme.keyboardTextColor

    /** The colour of an active (selected) toolbar button. */
    fun activeColor(): Int = theme.toolbarActiveItemColor

    fun iconColor(): Int = theme.toolbarItemsColor

    /** The notification dot on a toolbar button. */
    fun badgeColor(): Int = theme.badStatusColor
}
