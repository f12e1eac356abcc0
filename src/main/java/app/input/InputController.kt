package app.input

import app.ime.bridge.InputHandler

/**
 * The text field of the app above the keyboard, as the chat's "paste above" uses it: the chat's
 * own input gives the connection back, then the text is committed there.
 */
class InputController(private val handler: InputHandler) {
    fun resetInput() = handler.restoreInputConnection()

    fun insertText(text: String) = handler.commitText(text)
}
