package ui.animation2

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.qualeren.sdk.search.MochaPrivateSearchWidget
import com.qualeren.sdk.search.MochaSearchWidget
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView
import app.ime.bridge.KeyboardViewManager
import app.keyboard.KeyboardDragHandler

/**
 * Applies the animator's current value to [target]; [type] selects what kind of target it is.
 */
class AnimatorUpdater(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Each branch casts target and animatedValue to what its type expects, so a mismatched
        // type and target throws ClassCastException.
        when (type) {
            0 -> {
                val fader = target as FadeAnimationTarget
                val floatValue = valueAnimator.animatedValue as Float
                fader.fadeView.setAlpha(floatValue)
            }
            1 -> {
                val manager = target as KeyboardViewManager
                manager.applyAnimatedValue(valueAnimator.animatedValue as Int, true)
            }
            2 -> {
                val handler = target as KeyboardDragHandler
                val viewsHandler = handler.viewsHandler()
                val intValue = valueAnimator.animatedValue as Int
                // Type 2 passes the handler's current dragging flag, where type 1 always passes
                // true.
                val dragging = handler.dragging
                (viewsHandler as KeyboardViewManager).applyAnimatedValue(intValue, dragging)
            }
            3 -> {
                val view = target as PlaceholderImageView
                val placeholder = view.placeholder
                placeholder.setAlpha(valueAnimator.animatedValue as Float)
            }
            4 -> {
                val widget = target as MochaPrivateSearchWidget
                val container: ConstraintLayout = widget.binding.searchContainer
                val layoutParams = container.layoutParams
                layoutParams.height = valueAnimator.animatedValue as Int
                // Changing the height field alone does not re-measure the container; requestLayout
                // applies the new height.
                container.requestLayout()
            }
            5 -> MochaSearchWidget.onHeightAnimationUpdate(target as MochaSearchWidget, valueAnimator)
            else -> {
                // Any type outside 0 to 5 is treated as an ExpandableBrowserView.
                val view = target as ExpandableBrowserView
                val state = view.expandState
                state.update(valueAnimator.animatedValue as Int)
            }
        }
    }
}
