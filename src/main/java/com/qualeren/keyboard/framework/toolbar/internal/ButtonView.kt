/*
 * Draws a toolbar image button that can paint a highlighted tab shape behind its image and a badge
 * dot near its top-right corner. When the view is activated, onDraw builds the tab by filling a
 * strip along the bottom, clearing rounded shapes over both ends, then drawing a rounded body. The
 * cleared areas depend on the software layer set in init. Setting hasNotification redraws the
 * view, and getPressedBackgroundColor must be assigned before the view draws while activated.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.aitype.android.theme.twcolorsoundskeyboard.R
import app.di2.ComponentHolder

class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) :
    AppCompatImageView(context, attrs) {

    init {
        // Software layer so the CLEAR xfermode takes effect
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    private val theme =
        ComponentHolder.component.provideToolbarTheme()

    var hasNotification: Boolean = false
        set(value) {
            field = value
            // Invalidating makes the badge appear or disappear on the next frame without the
            // caller asking for a redraw.
            invalidate()
        }

    private val innerCirclePaint = Paint().apply {
        isAntiAlias = true
    }

    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    /**
     * onDraw calls this on every activated draw, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getPressedBackgroundColor: () -> Int

    private val highlightPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val path = Path()

    /**
     * This paint clears a ring around the badge so the dot stands apart from the image beneath it.
     */
    private val outerCirclePaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        if (isActivated) {
            highlightPaint.color = getPressedBackgroundColor()
            path.reset()
            val highlightTopOffset =
                resources.getDimension(R.dimen.mocha_toolbar_button_highlight_top_offset)
            // The radius is a quarter of the body height; with height 100 and an offset of 20, the
            // radius is 20.
            val radius = (height - highlightTopOffset) * 0.25f
            // This strip, one radius tall across the full width, becomes the flared feet once its
            // ends are carved away.
            canvas.drawRect(0f, height - radius, width.toFloat(), height.toFloat(), highlightPaint)
            // A pill centred on the left edge erases that end of the strip, leaving a concave
            // curve where it meets the body.
            canvas.drawRoundRect(-radius, 0f, radius, height.toFloat(), radius, radius, clearPaint)
            canvas.drawRoundRect(
                width - radius,
                0f,
                width + radius,
                height.toFloat(),
                radius,
                radius,
                clearPaint
            )
            // The body runs from the top offset to the bottom and is inset one radius on each
            // side, so its rounded corners join the carved strip.
            canvas.drawRoundRect(
                radius,
                highlightTopOffset,
                width - radius,
                height.toFloat(),
                radius,
                radius,
                highlightPaint
            )
        }
        // The image is drawn after the highlight so it sits on top of it.
        super.onDraw(canvas)
        // A disabled button shows no badge unless it is activated.
        if (hasNotification && (isActivated || isEnabled)) {
            val innerCircleRadius =
                context.resources.getDimension(R.dimen.mocha_toolbar_button_notification_inner_circle_radius)
            val outerCircleRadius =
                context.resources.getDimension(R.dimen.mocha_toolbar_button_notification_outer_circle_radius)
            // This gives the right edge of a horizontally centred drawable; with a canvas width of
            // 120 and an intrinsic width of 48, cx is 84.
            val cx = (canvas.width + drawable.intrinsicWidth) / 2f
            val cy = context.resources.getDimension(R.dimen.mocha_toolbar_button_padding_vertical)

            innerCirclePaint.color = theme.mTheme.badgeColor()

            // The outer circle must be cleared first, or it would erase the inner dot.
            canvas.drawCircle(cx, cy, outerCircleRadius, outerCirclePaint)

            canvas.drawCircle(cx, cy, innerCircleRadius, innerCirclePaint)
        }
    }
}
