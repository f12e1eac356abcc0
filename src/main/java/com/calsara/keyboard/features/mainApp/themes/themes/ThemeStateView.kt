/*
 * Draws the state overlay of a theme tile. In the applied and download states it draws a button
 * background with a matching icon. A ThemeCallbackState instead fills the view and draws the
 * percentage text with a progress arc, and any other state draws nothing. Paints, stroke width,
 * font and text size are set once from styled attributes in init, and assigning state invalidates
 * the view so onDraw repaints with the new state.
 */
package com.calsara.keyboard.features.mainApp.themes.themes

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.aitype.android.theme.twcolorsoundskeyboard.R

class ThemeStateView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val backgroundPaint: Paint
    private val textPaint: Paint
    private val arcPaint: Paint
    /**
     * Reused in onDraw, first for the view's drawing rect and then for the text extents, so no
     * Rect is allocated per frame.
     */
    private val bounds: Rect

    /**
     * The setter invalidates on every assignment, even when the value does not change.
     */
    var state: ItemSelection = SelectionState.Idle
        set(value) {
            field = value
            invalidate()
        }

    init {
        backgroundPaint = Paint()

        textPaint = Paint().apply {
            isAntiAlias = true
        }
        arcPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        bounds = Rect()

        // The indexes 0, 1 and 2 read below are positions in this array, so their order must match
        // these attributes.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.main_app_themes_state_downloading_arc_width,
                R.attr.main_app_themes_state_downloading_text_font,
                R.attr.main_app_themes_state_downloading_text_size,
            ),
            0,
            0,
        )

        // Falls back to a 1px stroke when the attribute is missing; text size uses the same
        // default.
        arcPaint.strokeWidth = array.getDimension(0, 1f)

        backgroundPaint.color =
            context.getColor(R.color.mocha_ma_themes_buttons_loading_background_color)

        // TypedArray.getFont needs API 26. Older devices read the resource id instead, where -1
        // means the attribute is not set, and resolve it through ResourcesCompat.
        val textFont: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            array.getFont(1)
        } else {
            val fontId = array.getResourceId(1, -1)
            if (fontId != -1) {
                ResourcesCompat.getFont(context, fontId)
            } else {
                null
            }
        }

        textPaint.typeface = textFont

        textPaint.textSize = array.getDimension(2, 1f)

        // Must come after the last read; the array cannot be used after recycling.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawables are looked up on every draw; the applied and download states share the button
        // background and differ only in the icon.
        if (state == SelectionState.Applied) {
            val appliedBackground = ContextCompat.getDrawable(
                context,
                R.drawable.main_app_themes_overlay_button,
            )
            if (appliedBackground != null) {
                canvas.drawCenteredInButton(appliedBackground)
            }

            val appliedIcon = ContextCompat.getDrawable(
                context,
                R.drawable.mocha_ma_themes_buttons_applied_type_icon,
            )
            if (appliedIcon != null) {
                canvas.drawCentered(appliedIcon)
            }
        } else if (state == SelectionState.Download) {
            val downloadButton = ContextCompat.getDrawable(
                context,
                R.drawable.main_app_themes_overlay_button,
            )
            if (downloadButton != null) {
                canvas.drawCenteredInButton(downloadButton)
            }
            val downloadIcon = ContextCompat.getDrawable(
                context,
                R.drawable.mocha_ma_themes_buttons_download_type_icon,
            )
            if (downloadIcon != null) {
                canvas.drawCentered(downloadIcon)
            }
        } else if (state is ThemeCallbackState) {
            // Progress is treated as a fraction: 0.42 gives "42%" and a sweep of 151.2 degrees.
            val progress = (state as ThemeCallbackState).progress

            getDrawingRect(bounds)
            canvas.drawRect(bounds, backgroundPaint)

            val percent = (progress * 100).toInt().toString() + "%"

            textPaint.color = context.getColor(R.color.mocha_ma5)

            arcPaint.color = context.getColor(R.color.mocha_ma5)

            // Overwrites bounds, which until now held the view rect, with the text's measured
            // size.
            textPaint.getTextBounds(percent, 0, percent.length, bounds)

            val x = width * 0.5f - bounds.width() * 0.5f
            // Puts the baseline at the centre plus half the text height: with height 100 and text
            // height 20, y = 50 - 10 + 20 = 60, which centres the text box vertically.
            val y = height * 0.5f - bounds.height() * 0.5f + bounds.height()
            canvas.drawText(percent, x, y, textPaint)

            // The arc's square is three times the text size and centred on the view, so the ring
            // surrounds the percentage.
            val size = textPaint.textSize * 3

            val left = width * 0.5f - size * 0.5f
            val top = height * 0.5f - size * 0.5f

            // -90 degrees starts the arc at 12 o'clock, and a positive sweep runs clockwise.
            val startAngle = -90f
            val sweepAngle = progress * 360f
            canvas.drawArc(
                left,
                top,
                left + size,
                top + size,
                startAngle,
                sweepAngle,
                false,
                arcPaint,
            )
        }
    }

    /**
     * Centres the drawable at its intrinsic size; the local width and height shadow the view's,
     * which are reached through this@ThemeStateView.
     */
    fun Canvas.drawCentered(drawable: Drawable) {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight

        val x = (this@ThemeStateView.width * 0.5f - width * 0.5f).toInt()
        val y = (this@ThemeStateView.height * 0.5f - height * 0.5f).toInt()

        drawable.setBounds(x, y, x + width, y + height)
        drawable.draw(this)
    }

    /**
     * Draws into a fixed-size square from the button dimension, centred with integer math: a 101px
     * view and a 40px size give x = 30.
     */
    fun Canvas.drawCenteredInButton(drawable: Drawable) {
        val size =
            context.resources.getDimensionPixelSize(R.dimen.mocha_settings_theme_button_size)
        val x = (this@ThemeStateView.width - size) / 2
        val y = (this@ThemeStateView.height - size) / 2

        drawable.setBounds(x, y, x + size, y + size)
        drawable.draw(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
