/*
 * Hosts a (Composer, Int) content function in an AbstractComposeView; setContent stores it in
 * snapshot state, and Content reads that state, so replacing it recomposes.
 */
package composeui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** A view that shows compiled Compose content (a (Composer, changed) function), as ComposeView does. */
class ComposeHostView(context: Context) : AbstractComposeView(context) {
    private val content = mutableStateOf<((Composer, Int) -> Unit)?>(null)

    fun setContent(content: (Composer, Int) -> Unit) {
        this.content.value = content
        // createComposition requires an attached window, so it runs only then; a detached view
        // composes once it is attached.
        if (isAttachedToWindow) {
            createComposition()
        }
    }

    @Composable
    override fun Content() {
        content.value?.invoke(currentComposer, 0)
    }
}
