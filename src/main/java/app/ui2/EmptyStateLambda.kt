/*
 * Shared do-nothing callback that ignores the text layout result it receives.
 */
package app.ui2

import androidx.compose.ui.text.TextLayoutResult as z_2

class EmptyStateLambda : (z_2) -> Unit {
    companion object {
        val instance = EmptyStateLambda()
    }

    override fun invoke(it: z_2) {
    }
}
