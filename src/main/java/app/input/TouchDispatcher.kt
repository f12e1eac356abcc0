package app.input

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import activation.ui.ActivationBenefitsFragment

/**
 * Touch listener on [target], picked by [kind]:
 * - 1: a touch on the benefits slides (an [ActivationBenefitsFragment]) means the user pages
 *   by hand, so the slides stop moving on by themselves.
 * The touch is never consumed, so the view still handles it.
 */
class TouchDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val viewModel = (target as ActivationBenefitsFragment).viewModel
                viewModel.dismissed = true
                viewModel.timerDisposable?.dispose()
            }
            else -> throw IllegalArgumentException("No touch listener of kind $kind")
        }
        return false
    }
}
