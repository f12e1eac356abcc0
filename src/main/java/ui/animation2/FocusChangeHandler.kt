package ui.animation2

import android.view.View
import android.widget.EditText
import app.chat.screen.ChatScreenView
import app.ime.bridge.InputHandler

/** Kind 3: the chat input took focus, so the keyboard types into it. */
class FocusChangeHandler(
    private val owner: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) ((owner as ChatScreenView).editor as InputHandler).replaceInputConnection(view as EditText)
    }
}
