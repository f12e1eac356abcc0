/*
 * Builds a popup that holds a white, rounded text bubble and, for rectangle anchors, an arrow.
 * createTooltip fills a TooltipTextView with the string resource and then places it by anchor
 * kind. A BottomAnchor puts it at the bottom centre through layout gravity and margins. A
 * RectAnchor positions it against the popup's visible rectangle, either now if the popup already
 * has a valid layout or later through ArrowLayoutListener. The arrow is centred on the anchor and
 * sits just above it.
 */
package tooltip2

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import com.appsflyer.R
import com.qualeren.sdk.internal.dpToPx
import app.links.TaggedLogger

object Tooltip {
    private val LOG = TaggedLogger("tooltip")

    fun createTooltip(context: Context, stringRes: Int, dismiss: (() -> Unit)?, anchor: TooltipAnchor): TooltipPopup {
        val text = context.getString(stringRes)
        val popup = TooltipPopup(context)

        // The no-op dismissAction is set first, and setDismiss then receives the caller's
        // callback, which may be null.
        popup.dismissAction = UnitAction

        popup.setDismiss(dismiss)

        val themeWrapper = ContextThemeWrapper(context, R.style.Theme_AppCompat)
        val tooltip = TooltipTextView(themeWrapper)
        val cornerRadius = 6.dpToPx().toFloat()
        // RoundRectShape takes eight radii, an x and y pair for each of the four corners, and all
        // of them are equal here.
        val radii = FloatArray(8) {
            cornerRadius
        }
        val roundRectShape = RoundRectShape(radii, null, null)
        val shapeDrawable = ShapeDrawable(roundRectShape)
        shapeDrawable.paint.color = Color.WHITE
        tooltip.background = shapeDrawable
        val padding = 14.dpToPx()
        tooltip.setPadding(padding, padding, padding, padding)
        tooltip.setTextColor(Color.BLACK)
        tooltip.elevation = 8.dpToPx().toFloat()
        tooltip.gravity = Gravity.CENTER
        tooltip.text = text

        LOG.info("show: `${tooltip.text}` anchor=$anchor")
        val tooltipLayoutParams = FrameLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
        )

        // The bubble is lifted 80 dp above the popup's bottom edge and kept 10 dp from each side.
        if (anchor is BottomAnchor) {
            tooltipLayoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            val margin = 10.dpToPx()
            val bottomMargin = 80.dpToPx()
            tooltipLayoutParams.setMargins(margin, tooltipLayoutParams.topMargin, margin, bottomMargin)
        }
        popup.addView(tooltip, tooltipLayoutParams)

        if (anchor is RectAnchor) {
            // This runs the same width check as ArrowLayoutListener when the popup already has a
            // valid layout. Otherwise the listener repeats the check after the next layout.
            if (ViewCompat.isLaidOut(popup) && !popup.isLayoutRequested) {
                val margin = 10.dpToPx()
                val rect = Rect()
                popup.getGlobalVisibleRect(rect)
                val popupWidth = rect.width() - margin * 2

                if (tooltip.width > popupWidth) {
                    tooltip.layoutParams = tooltip.layoutParams.apply {
                        width = popupWidth
                    }
                    tooltip.addOnLayoutChangeListener(TooltipLayoutListener(
                            popup = popup,
                            popupRect = rect,
                            tooltip = tooltip,
                            anchor = anchor,
                            offset = margin
                    ))
                } else {
                    TooltipPopup.position(
                            popup = popup,
                            popupRect = rect,
                            tooltip = tooltip,
                            anchor = anchor,
                            offset = margin
                    )
                }
            } else {
                popup.addOnLayoutChangeListener(ArrowLayoutListener(tooltip, popup, anchor))
            }

            //CREATE ARROW ABOVE THE ANCHOR
            val arrow = ImageView(popup.context)
            arrow.setImageResource(com.aitype.android.theme.twcolorsoundskeyboard.R.drawable.mocha_tooltip_arrow)
            arrow.elevation = 8.dpToPx().toFloat()
            val arrowParams = FrameLayout.LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
            )
            popup.addView(arrow, arrowParams)

            // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the drawable's
            // natural size and is available before any layout.
            arrow.measure(0, 0)

            val anchorRect = anchor.rect
            // This centres the arrow on the anchor: an anchor centre at x=300 and a 40 px arrow
            // give x=280.
            arrow.x = anchorRect.exactCenterX() - (arrow.measuredWidth / 2f)

            popup.arrowHeight = arrow.measuredHeight
            // The arrow's bottom edge meets the anchor's top, and its height is kept in
            // popup.arrowHeight.
            arrow.y = anchorRect.top - popup.arrowHeight.toFloat()

            // width and height stay 0 until the arrow's first layout pass, unlike the measured
            // values used above.
            LOG.verbose("arrow width=${arrow.width} height=${arrow.height}")
        }
        return popup
    }
}
