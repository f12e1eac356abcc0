/*
 * Custom view that paints a theme's download state as a background tinted from the current style,
 * with a state icon centred on top. Setting state invalidates the view so onDraw repaints using
 * the new ordinal. styles must be assigned before a draw in either painting state, since it is
 * lateinit. Backgrounds are sized from a dimension resource, while icons keep their intrinsic
 * size.
 */
package com.qualeren.keyboard.themesButton.internal.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.theme3.DownloadState
import app.theme3.ErrorBarBackground
import androidx.core.content.ContextCompat

class ThemeStateView(context: Context, attrs: AttributeSet?) : View(context, attrs)
{
    /**
     * Assigning a value equal to the current one still invalidates the view.
     */
    var state: DownloadState = DownloadState.Available
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which onDraw
     * does for ordinals 1 and 2.
     */
    lateinit var styles: ErrorBarBackground

    /**
     * Draws a drawable on this view with centering.
     */
    fun Canvas.drawCentered(drawable: Drawable)
    {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        // Integer division centres the drawable: a 100px view with a 30px drawable gives left 35.
        // A drawable larger than the view gets a negative offset and is clipped on both sides.
        val left = (this@ThemeStateView.width - width) / 2
        val top = (this@ThemeStateView.height - height) / 2

        drawable.setBounds(left, top, left + width, top + height)
        drawable.draw(this)
    }

    /**
     * Draws a drawable as an icon resource on this view with centering.
     */
    fun Canvas.drawCenteredIcon(drawable: Drawable)
    {
        // Unlike drawCentered, this ignores the drawable's own size and forces it into a square of
        // this dimension.
        val size = context.resources
            .getDimensionPixelSize(R.dimen.mocha_themes_button_background_icon_size)

        val left = (this@ThemeStateView.width - size) / 2
        val top = (this@ThemeStateView.height - size) / 2

        drawable.setBounds(left, top, left + size, top + size)
        drawable.draw(this)
    }

    override fun onDraw(canvas: Canvas)
    {
        with(canvas) {
            // Matches on the enum's ordinal, so reordering DownloadState changes which branch
            // runs. Any other ordinal draws nothing.
            when (state.ordinal) {
                1 -> {
                    // draw background
                    val color = styles.currentStyle.appliedBackgroundColor()
                    // mutate() gives this drawable its own state, so the tint does not carry over
                    // to other users of the same resource.
                    val background = ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_button_background)!!.mutate()
                    // A colour of 0 leaves the drawable's own colours in place instead of tinting
                    // it fully transparent.
                    if (color != 0)
                        background.setTint(color)
                    // The background is drawn first so the icon paints over it.
                    drawCenteredIcon(background)

                    // draw download or success icon
                    val color2 = styles.currentStyle.iconColor()
                    val icon = ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_button_applied)!!.mutate()
                    if (color2 != 0)
                        icon.setTint(color2)
                    drawCentered(icon)
                }
                // Same layering as ordinal 1, but with the downloadable background colour and the
                // downloadable icon.
                2 -> {
                    // draw background
                    val color = styles.currentStyle.downloadableBackgroundColor()
                    val background = ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_button_background)!!.mutate()
                    if (color != 0)
                        background.setTint(color)

                    drawCenteredIcon(background)

                    // draw download or success icon
                    val color2 = styles.currentStyle.iconColor()
                    val icon = ContextCompat.getDrawable(styles.context, R.drawable.mocha_themes_button_downloadable)!!.mutate()
                    if (color2 != 0)
                        icon.setTint(color2)
                    drawCentered(icon)
                }
            }
        }
    }
}
