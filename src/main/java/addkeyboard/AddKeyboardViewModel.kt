package addkeyboard

import app.analytics2.Analytics
import app.keyboard2.ActivationHandler
import app.keyboard2.KeyboardEnabledChecker
import app.keyboard2.OnboardingNavigator
import app.keyboard2.OnboardingPreferences

/**
 * The add-keyboard step: knows whether the keyboard is enabled, where to go next, and holds the
 * handler that polls the system while its input-method settings are open.
 */
class AddKeyboardViewModel(
    val checker: KeyboardEnabledChecker,
    val navigator: OnboardingNavigator,
    val preferences: OnboardingPreferences,
    val analytics: Analytics,
) {
    /** The step's analytics sink. */
    val tracker: Analytics
        get() = analytics

    /** The poll started by the last click, if any. */
    var pollHandler: ActivationHandler? = null

    /** Stops the pending poll, so that at most one runs. */
    fun stopPolling() {
        pollHandler?.removeMessages(0)
        pollHandler = null
    }

    /** Moves on to the switch step once the keyboard is enabled; true when it did. */
    fun moveOnIfEnabled(): Boolean {
        if (!checker.isKeyboardEnabled) {
            return false
        }
        stopPolling()
        navigator.showSwitchKeyboard()
        return true
    }
}
