/*
 * Places a rectangle-anchored tooltip once its popup has been laid out. On the first layout change
 * it measures the popup's visible rectangle and takes a 10 dp margin off each side. It then either
 * narrows the tooltip to that width and leaves the placement to TooltipLayoutListener after the
 * tooltip's relayout, or places it at once with TooltipPopup.position.
 */
package tooltip2

import android.graphics.Rect
import android.view.View
import com.qualeren.sdk.internal.dpToPx

class ArrowLayoutListener(
        private val tooltip: TooltipTextView,
        private val popup: TooltipPopup,
        private val anchor: RectAnchor
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // Unregistering first makes the listener run once per registration, even though the width
        // change below triggers further layouts.
        view.removeOnLayoutChangeListener(this)

        val margin = 10.dpToPx()
        val rect = Rect()
        popup.getGlobalVisibleRect(rect)
        // For example, a 400 px wide visible rectangle with a 20 px margin leaves 360 px for the
        // tooltip.
        val popupWidth = rect.width() - margin * 2

        // A tooltip wider than the space left cannot be positioned yet, because its new width only
        // takes effect after another layout pass.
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
    }
}
