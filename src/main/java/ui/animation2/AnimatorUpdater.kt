/*
 * Update listener that casts its target according to the type and feeds it the value of each
 * animation frame. Type 0 expects a Float and sets a fade view's alpha. Types 1 and 2 expect an
 * Int and apply it through a KeyboardViewManager. Any other type sets the page of an expandable
 * browser view. A target or value of the wrong kind fails with a cast exception.
 */
package ui.animation2

import android.animation.ValueAnimator
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView
import app.ime.bridge.KeyboardViewManager
import app.keyboard.KeyboardDragHandler

/**
 * Applies the animator's current value to [target]; [type] selects what kind of target it is.
 */
class AnimatorUpdater(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                val fader = target as FadeAnimationTarget
                val floatValue = valueAnimator.animatedValue as Float
                fader.fadeView.setAlpha(floatValue)
            }
            1 -> {
                val manager = target as KeyboardViewManager
                // Type 1 always passes true as the second argument, while type 2 passes the drag
                // handler's animated flag.
                manager.applyAnimatedValue(valueAnimator.animatedValue as Int, true)
            }
            2 -> {
                val handler = target as KeyboardDragHandler
                val viewsHandler = handler.getViewsHandler()
                val intValue = valueAnimator.animatedValue as Int
                val dragging = handler.animated
                (viewsHandler as KeyboardViewManager).applyAnimatedValue(intValue, dragging)
            }
            else -> {
                // Any other type is treated as an ExpandableBrowserView.
                val view = target as ExpandableBrowserView
                val state = view.expandableViewHandler
                state.setCurrentPage(valueAnimator.animatedValue as Int)
            }
        }
    }
}
