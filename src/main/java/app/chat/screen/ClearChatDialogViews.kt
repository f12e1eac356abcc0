package app.chat.screen

import android.widget.TextView
import app.ime.bridge.InputHandler

/** The views of the clear-history dialog (layout mocha_jalbedor_text_clear_chat_history_dialog). */
class ClearChatDialogViews {
    @JvmField var root: Any? = null
    @JvmField var message: TextView? = null
    @JvmField var negativeButton: TextView? = null
    @JvmField var positiveButton: TextView? = null
    @JvmField var title: TextView? = null
}

/** The chat input was emptied: the app's field gets the keyboard back. */
fun InputHandler.resetTextOrSelection() = restoreInputConnection()
