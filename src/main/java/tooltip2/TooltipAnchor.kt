package tooltip2

import android.graphics.Rect

/** Where a tooltip bubble goes in its popup. */
sealed interface TooltipAnchor

/** Centred near the popup's bottom. */
object BottomAnchor : TooltipAnchor {
    override fun toString() = "BottomAnchor"
}

/** Above a view's rectangle (in screen coordinates), with an arrow pointing at it. */
class RectAnchor(val rect: Rect) : TooltipAnchor {
    override fun toString() = "RectAnchor($rect)"
}
