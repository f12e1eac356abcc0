/*
 * Wraps a ModalSheet call as a composable lambda, so Compose can restart it with the captured
 * arguments.
 */
package app.sheet2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.sheetui.ModalSheet

class SheetContentLambda(
    private val state: SheetState,
    private val onDismiss: (Any?, Any?, Any?) -> Any?,
    private val density: Modifier,
    private val textStyle: Shape,
    private val duration: Long,
    private val content: (Any?, Any?, Any?) -> Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed value passed in is ignored. Each restart sets the lowest bit on the stored
        // changedFlags and runs them through updateChangedFlags, then passes the captured
        // defaultFlags along unchanged.
        ModalSheet(
            state, onDismiss, density, textStyle, duration, content,
            composer, updateChangedFlags(changedFlags or 1), defaultFlags
        )
    }
}
