/*
 * Once the bubble has been laid out, places it over its anchor with TooltipPopup.position, which
 * needs the bubble's real width and height.
 */
package tooltip2

import android.graphics.Rect
import android.view.View

/** Places the bubble once it was laid out at its clamped width. */
class TooltipLayoutListener(
    private val popup: TooltipPopup,
    private val popupRect: Rect,
    private val tooltip: View,
    private val anchor: RectAnchor,
    private val offset: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removed first, so later layouts leave the bubble where it was placed.
        view.removeOnLayoutChangeListener(this)
        TooltipPopup.position(popup, popupRect, tooltip, anchor, offset)
    }
}
