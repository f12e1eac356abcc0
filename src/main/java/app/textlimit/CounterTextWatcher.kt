/*
 * Watches a chat EditText in one of two roles: mode 0 saves the cursor into an IntRef that
 * MaxLengthTextWatcher later reads, and other modes push a character counter into the chat view
 * model's state.
 */
package app.textlimit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.chat.screen.ChatScreenView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import app.chat.screen.copy

/**
 * In mode 0 records the selection start before the text changes; otherwise updates
 * the UI state with the character counter after the text changes.
 */
class CounterTextWatcher(
    private val target: Any,
    private val editText: EditText,
    private val mode: Int,
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
                // The cursor is captured before the edit, so a truncation can put it back near
                // where the user was typing.
                val selectionStart = editText.selectionStart
                (target as Ref.IntRef).element = selectionStart
            }
            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0 -> {}
            else -> {
                val viewModel = (target as ChatScreenView).viewModel
                // Null text counts as empty, so the counter reads "0 / 1000" and stays hidden.
                val asString = editText.text?.toString() ?: ""
                // For example, "hello" yields showCounter true and "5 / 1000"; the update is
                // applied atomically to the current state.
                viewModel.state.update { currentState ->
                    currentState.copy(
                        showCounter = asString.length > 0,
                        counter = String.format("%d / %d", asString.length, 1000),
                    )
                }
            }
        }
    }
}
