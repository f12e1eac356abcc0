package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME

// Bound action on a receiver; kind 0 hides the keyboard, 1 and 2 refresh the theme, others remove the full screen view.
class DelegatedImeAction(private val receiver: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Every branch calls invokeAction, which does the real dispatch on kind.
        when (kind) {
            0 -> invokeAction()
            1 -> invokeAction()
            2 -> invokeAction()
            else -> invokeAction()
        }
    }

    /**
     * Kind 0 and unknown kinds need a KeyboardViewManager receiver, and kinds 1 and 2 need a
     * MochaIME. Any other receiver throws ClassCastException.
     */
    fun invokeAction(): Unit = when (kind) {
        0 -> (receiver as KeyboardViewManager).ime.requestHideSelf(0)
        1 -> (receiver as MochaIME).onThemeUpdated()
        2 -> (receiver as MochaIME).onThemeUpdated()
        else -> (receiver as KeyboardViewManager).removeFullScreenView()
    }

    /**
     * Kinds 1 and 2 are the same theme refresh, so the listener that ImeViewsCallbacks removes on
     * stop (kind 2) equals the one it added on start (kind 1) for the same service.
     */
    private val action: Int get() = if (kind == 2) 1 else kind

    override fun equals(other: Any?): Boolean =
        other is DelegatedImeAction && other.receiver === receiver && other.action == action

    override fun hashCode(): Int = System.identityHashCode(receiver) * 31 + action
}
