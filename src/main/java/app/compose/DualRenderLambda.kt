/*
 * Packages the arguments of one of two composable calls so they can be run later as a Composer/Int
 * function. Each constructor fixes variant at 0 or 1 and stores its extra argument in the shared
 * payload field: a () -> Unit for variant 0 and an h0_2 for variant 1. On invoke, variant selects
 * c_2.d or c_2.g, and payload is cast back to the type that constructor stored.
 */
package app.compose

import androidx.compose.runtime.Composer
import app.links.EditorController
import app.ui.dispatch.h0_2
import com.bumptech.glide.c_2
import app.state.t_2

class DualRenderLambda : Function2<Composer, Int, Unit> {
    val variant: Int
    val state: ScreenState
    val first: (Any?) -> Unit
    val second: (Any?) -> Unit
    val action: () -> Unit
    val cancelAction: () -> Unit
    val dismiss: () -> Unit
    val retry: () -> Unit
    val content: EditorController
    val changed: Int
    /**
     * Typed Any because it holds either constructor's extra argument. The casts in invoke succeed
     * because variant and payload are always set together by the same constructor.
     */
    val payload: Any

    constructor(
        state: ScreenState,
        first: (Any?) -> Unit,
        second: (Any?) -> Unit,
        action: () -> Unit,
        cancelAction: () -> Unit,
        dismiss: () -> Unit,
        retry: () -> Unit,
        payload: () -> Unit,
        content: EditorController,
        changed: Int,
    ) {
        this.variant = 0
        this.state = state
        this.first = first
        this.second = second
        this.action = action
        this.cancelAction = cancelAction
        this.dismiss = dismiss
        this.retry = retry
        this.payload = payload
        this.content = content
        this.changed = changed
    }

    /**
     * Takes payload first, matching its first position in the c_2.g call; the other constructor
     * receives it eighth, as c_2.d does.
     */
    constructor(
        payload: h0_2,
        state: ScreenState,
        first: (Any?) -> Unit,
        second: (Any?) -> Unit,
        action: () -> Unit,
        cancelAction: () -> Unit,
        dismiss: () -> Unit,
        retry: () -> Unit,
        content: EditorController,
        changed: Int,
    ) {
        this.variant = 1
        this.payload = payload
        this.state = state
        this.first = first
        this.second = second
        this.action = action
        this.cancelAction = cancelAction
        this.dismiss = dismiss
        this.retry = retry
        this.content = content
        this.changed = changed
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        composer2: Int,
    ) {
        // Dispatch by lambda variant.
        when (this.variant) {
            // Only the constructors set variant, to 0 or 1, so else handles exactly variant 1. The
            // int argument is rebuilt on each call from the stored changed value. For example,
            // changed = 6 gives 6 or 1 = 7 before t_2.m.
            0 ->
                c_2.d(
                    state,
                    first,
                    second,
                    action,
                    cancelAction,
                    dismiss,
                    retry,
                    payload as () -> Unit,
                    content,
                    composer,
                    t_2.m(changed or 1),
                )

            else ->
                c_2.g(
                    payload as h0_2,
                    state,
                    first,
                    second,
                    action,
                    cancelAction,
                    dismiss,
                    retry,
                    content,
                    composer,
                    t_2.m(changed or 1),
                )
        }
    }
}
