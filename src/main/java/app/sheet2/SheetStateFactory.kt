/*
 * Creates a SheetState that always starts Hidden, forwarding the stored callbacks, animation spec
 * and skip flag. The factory can serve as an initializer lambda.
 */
package app.sheet2

import androidx.compose.animation.core.AnimationSpec

class SheetStateFactory(
    private val onNextState: () -> Unit, private val animationSpec: AnimationSpec<Float>,
    private val onStateChange: (SheetValue) -> Unit, private val skipPartiallyExpanded: Boolean
) : () -> SheetState {
    private val initialValue = SheetValue.Hidden
    override fun invoke() = SheetState(
        initialValue, onNextState, animationSpec, onStateChange, skipPartiallyExpanded
    )
}
