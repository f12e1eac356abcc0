package app.keyboard.session

// Stores the typed text on the session it is applied to
internal fun textCommitLambda(text: CharSequence): TypingSession.() -> Unit = {
    this.text = text
}

/**
 * The range is inclusive at both ends, so 0..2 on "hello" gives "hel"; indices out of bounds
 * throw.
 */
internal fun rangeTextLambda(text: CharSequence): (IntRange) -> String = { text.substring(it) }
