/*
 * Mode decides both the action and the target's type: modes 0 to 5 cast the target to a toolbar,
 * and mode 6, which WebViewLookupFunction uses, casts it to SDK properties.
 */
package app.browser.overlay

import com.qualeren.sdk.MochaSdkProperties
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

/**
 * Modes 0 to 5 call a [BrowserToolbarView] member and return Unit;
 * any other mode returns [MochaSdkProperties.getIkbSearchUrlFormat].
 */
class ToolbarSpinnerFunction(
    private val target: Any,
    private val mode: Int,
) : Function0<Any> {
    fun runToolbarAction() {
        when (mode) {
            // Modes 0 and 3, 1 and 5, and 2 and 4 run the same member.
            0 -> (target as BrowserToolbarView).updateNavigationButtonsState()
            1 -> (target as BrowserToolbarView).startSpinner()
            2 -> (target as BrowserToolbarView).stopSpinner()
            3 -> (target as BrowserToolbarView).updateNavigationButtonsState()
            4 -> (target as BrowserToolbarView).stopSpinner()
            else -> (target as BrowserToolbarView).startSpinner()
        }
    }

    override fun invoke(): Any {
        // For example, mode 5 reaches the else branch below and starts the spinner.
        if (mode in 0..5) {
            runToolbarAction()
            return Unit
        }
        // When the SDK gives no format, this fixed search URL is returned instead.
        return (target as MochaSdkProperties).ikbSearchUrlFormat ?: "https://www.google.com/"
    }
}
