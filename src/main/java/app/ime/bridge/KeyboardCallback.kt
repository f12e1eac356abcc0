package app.ime.bridge

/** Told the text of the field (or the typed sequence) after each change. */
typealias KeyboardCallback = (CharSequence) -> Unit
