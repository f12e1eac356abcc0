package ui.animation2

import android.view.View
import app.chat.screen.ChatScreenView
import app.chat.screen.ScreenAction
import app.ime.bridge.KeyboardViewManager
import com.jalbedor.tappatext.presentation.chat.JalbedorTextChatView

/**
 * Kind 3: the chat input took focus, so the keys come back under the chat to type into it: the chat
 * keeps its height above them, and the screen's Cancelled action hands the keyboard to the input.
 */
class FocusChangeHandler(
    private val owner: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return
        val screen = owner as ChatScreenView
        val views = screen.viewsHandler as KeyboardViewManager
        val heights = (screen.binding?.list as? JalbedorTextChatView)?.heightManager
        heights?.setHeight(false, heights.collapsedHeight + views.keyboardViewHeight)
        screen.viewModel.events.tryEmit(ScreenAction.Cancelled)
    }
}
