/*
 * A TextLayoutResult callback that ignores its argument; NO_OP is one shared instance to pass
 * wherever a callback is required.
 */
package app.text

import androidx.compose.ui.text.TextLayoutResult

class NoOpTextLayoutCallback : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) = Unit

    companion object {
        val NO_OP = NoOpTextLayoutCallback()
    }
}
