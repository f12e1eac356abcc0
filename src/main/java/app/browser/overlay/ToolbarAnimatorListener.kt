/*
 * Applies each animated Int from a ValueAnimator as the toolbar view's layout height, so the
 * toolbar grows or shrinks frame by frame; every mode takes the same path.
 */
package app.browser.overlay

import android.animation.ValueAnimator
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

class ToolbarAnimatorListener(
    private val view: BrowserToolbarView,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                view.layoutParams.height = animation.animatedValue as Int
                // Reassigning the same params makes the view request a new layout; changing only
                // the height field would not redraw it.
                view.layoutParams = view.layoutParams
            }
            else -> {
                view.layoutParams.height = animation.animatedValue as Int
                view.layoutParams = view.layoutParams
            }
        }
    }
}
