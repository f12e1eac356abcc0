package app.keyboard.session

/**
 * One stretch of typing, from its first key press ([startTime], in milliseconds) to the text
 * committed at its end.
 */
class TypingSession(@JvmField val startTime: Long) {
    var text: CharSequence? = null
    /** The keys released in this session. */
    var keyCount: Int = 0
}
