package tooltip2

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * A view over the whole keyboard that holds a tooltip bubble; a tap anywhere on it dismisses the
 * tooltip.
 */
class TooltipPopup(context: Context) : FrameLayout(context) {
    /** Runs when the tooltip is dismissed. */
    var dismissAction: () -> Unit = UnitAction

    /** The height of the arrow under the bubble (0 without one). */
    var arrowHeight = 0

    init {
        isClickable = true
        setOnClickListener { dismissAction() }
    }

    /** The callback a tap runs (none for null). */
    fun setDismiss(dismiss: (() -> Unit)?) {
        dismissAction = dismiss ?: UnitAction
    }

    companion object {
        /**
         * Puts the bubble above the anchor, centred on it but kept offset px inside the popup's
         * sides; popupRect is the popup's rectangle on screen.
         */
        @JvmStatic
        fun position(popup: TooltipPopup, popupRect: Rect, tooltip: View, anchor: RectAnchor, offset: Int) {
            val anchorRect = anchor.rect
            val centerX = anchorRect.exactCenterX() - popupRect.left
            val maxX = (popupRect.width() - offset - tooltip.width).toFloat()
            tooltip.x = (centerX - tooltip.width / 2f).coerceAtMost(maxX).coerceAtLeast(offset.toFloat())
            tooltip.y = (anchorRect.top - popupRect.top - popup.arrowHeight - tooltip.height).toFloat()
        }
    }
}
