package app.activation

/**
 * Tells how far this keyboard is set up in the system: enabled in the input-method settings, and
 * fully enabled (also chosen as the current input method).
 */
interface KeyboardStateProvider {
    /** Whether the keyboard is enabled in the system's input-method settings. */
    val isKeyboardEnabled: Boolean

    /** Whether the keyboard is enabled and also the current input method. */
    fun checkAndLogKeyboardEnabled(): Boolean
}
