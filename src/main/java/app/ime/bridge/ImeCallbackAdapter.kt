/*
 * Adapts one single-argument function type onto several callbacks, choosing the target by the
 * fixed kind. Kinds 0 to 4 treat the argument as a CharSequence for MochaIME, 5 and 6 pass a
 * String to onClipboardChanged, and any other kind shows a View full screen.
 */
package app.ime.bridge

import android.view.View

import com.qualeren.keyboard.framework.MochaIME

/**
 * Function reference to a callback of [MochaIME] or to
 * [ViewsHandler.showFullScreenView], selected by [kind].
 */
internal class ImeCallbackAdapter(
    private val receiver: Any,
    private val kind: Int
) : (Any?) -> Unit
{
    override fun invoke(arg: Any?) = when(kind)
    {
        0, 1, 2, 3, 4 -> dispatchSequence(arg as CharSequence)
        // A null String becomes empty; the receiver must be a MochaIME here, or the cast throws
        // ClassCastException.
        5, 6 ->
            (receiver as MochaIME).onClipboardChanged((arg as String?).orEmpty())

        else -> (receiver as ViewsHandler).showFullScreenView(arg as View)
    }

    private fun dispatchSequence(seq: CharSequence)
    {
        when (kind)
        {
            0 -> (receiver as MochaIME).updateClipboardToolbar(seq)
            1 -> (receiver as MochaIME).onKeyPressed(seq)
            2 -> (receiver as MochaIME).updateClipboardToolbar(seq)
            3 -> (receiver as MochaIME).updateClipboardToolbar(seq)
            else -> (receiver as MochaIME).onKeyPressed(seq)
        }
    }
}
