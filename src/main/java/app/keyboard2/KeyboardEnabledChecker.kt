package app.keyboard2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.activation.KeyboardStateProvider
import app.analytics2.Analytics
import app.analytics2.AnalyticsEvent
import app.keyboard.session.AnalyticsEventSink
import com.qualeren.keyboard.inputmethod.latin.utils.UncachedInputMethodManagerUtils

/**
 * Checks whether this keyboard is enabled, querying the [InputMethodManager] without caching.
 */
class KeyboardEnabledChecker(
    private val context: Context,
    private val analytics: Analytics
) : KeyboardStateProvider {

    /**
     * Looked up once at construction; the cast fails if the service lookup returns null.
     */
    private val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Whether the keyboard is enabled.
     */
    override val isKeyboardEnabled: Boolean
        get() {
            // A less strict check than checkAndLogKeyboardEnabled, which uses isImeFullyEnabled.
            return UncachedInputMethodManagerUtils.isImeEnabled(context, inputMethodManager)
        }

    /**
     * Checks whether the keyboard is fully enabled and logs an analytics event when it is.
     *
     * @return true if keyboard is fully enabled
     */
    override fun checkAndLogKeyboardEnabled(): Boolean {
        val enabled = UncachedInputMethodManagerUtils.isImeFullyEnabled(context, inputMethodManager)

        // Logs on every call that finds the keyboard fully enabled, not just the first.
        if (enabled) {
            (analytics as AnalyticsEventSink).logEvent(AnalyticsEvent("keyboard_enabled_full", 0), true)
        }

        return enabled
    }

    /**
     * Whether the keyboard is the current input method, without logging.
     */
    fun isKeyboardSelected(): Boolean =
        UncachedInputMethodManagerUtils.isImeFullyEnabled(context, inputMethodManager)

    /**
     * Whether the user has activated the keyboard, that is enabled it in the system settings. It
     * matches launchActivity, which has nothing to show once the keyboard is enabled.
     */
    fun isActivated(): Boolean = isKeyboardEnabled

    /** [isActivated] as a property, for the workers. */
    val activated: Boolean
        get() = isActivated()

    /** [isKeyboardEnabled] as a property, for the workers. */
    val enabled: Boolean
        get() = isKeyboardEnabled

    /** The keyboard's enabled and selected state, read now. */
    fun keyboardStatus(): Status = Status(isKeyboardEnabled, isKeyboardSelected())

    /** Whether the keyboard is enabled in the system settings and selected as the input method. */
    class Status(val isInputMethodEnabled: Boolean, private val selected: Boolean) {
        fun getInputMethodSelected(): Boolean = selected
    }

}
