/*
 * Runs one mode-selected action for a BrowserWebView: mode 0 finds the toolbar through the
 * parent's binding, mode 1 builds a web client, and the other modes toggle suppressExpand.
 */
package app.browser.overlay

import android.view.View
import app.ui.binding2.BrowserBinding
import com.qualeren.sdk.MochaSdk
import com.jalbedor.browser.presentation.screen.BrowserWebView
import browser.keyboard.KeyboardWebViewClient

class WebViewLookupFunction(
    private val view: BrowserWebView,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val parentView = view.parent as View
                BrowserBinding.bind(parentView).toolbarBinding.toolbar
            }
            // Mode 6 makes the function hand the client the SDK's search URL format.
            1 -> KeyboardWebViewClient(view.analytics, ToolbarSpinnerFunction(MochaSdk.Config(), 6))
            2 -> {
                view.suppressExpand = true
                Unit
            }
            else -> {
                view.suppressExpand = false
                // The refresh follows clearing the flag, so it runs with expansion allowed.
                view.keyboardHandler.refresh()
                Unit
            }
        }
    }
}
