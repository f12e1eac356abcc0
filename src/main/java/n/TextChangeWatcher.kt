package n

import android.text.Editable
import android.text.TextWatcher

/** Calls [onChanged] after every change of the text (kind 2: the chat input). */
class TextChangeWatcher(
    private val onChanged: () -> Unit,
    private val kind: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onChanged()
}
