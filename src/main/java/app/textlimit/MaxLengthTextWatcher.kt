/*
 * Caps the EditText at 1000 characters, cutting off any excess and placing the cursor using the
 * position saved in the shared IntRef.
 */
package app.textlimit

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

class MaxLengthTextWatcher(
    private val editText: EditText,
    private val selectionRef: Ref.IntRef,
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s?.toString() ?: ""
        val length = text.length
        val maxLength = 1000
        if (length > maxLength) {
            val newText = text.substring(0, maxLength)
            // The resulting nested callback sees exactly 1000 characters, so it does not truncate
            // again.
            editText.setText(newText)
            val bulkInsert = start > 0 && count > 2
            val savedSelection = selectionRef.element
            // The upper bound is 1001 because the saved position may lie one past the limit.
            val isWithinRange = savedSelection in 1..(maxLength + 1)
            val isClipboard = start > 0

            // For example, pasting 5 characters at position 10 into 998 gives 1003, a bulk insert,
            // so the cursor goes to 10; typing one character with a saved position of 1000 puts it
            // at 999.
            val newSelection = when {
                bulkInsert -> start
                isWithinRange -> savedSelection - 1
                isClipboard -> start - 1
                else -> 0
            }

            selectionRef.element = newSelection
            editText.setSelection(newSelection)
        }
    }
}
