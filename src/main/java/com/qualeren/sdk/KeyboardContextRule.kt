package com.qualeren.sdk

import android.view.inputmethod.EditorInfo

/** A rule that recognises a keyboard context from the field's EditorInfo; null when it does not apply. */
fun interface KeyboardContextRule {
    fun process(editorInfo: EditorInfo): KeyboardContext?
}
