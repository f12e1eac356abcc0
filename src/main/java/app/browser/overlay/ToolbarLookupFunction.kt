/*
 * Lazily supplies a binding target: mode 0 binds the toolbar view itself, while other modes bind
 * the browser layout from the toolbar's grandparent and return its webView.
 */
package app.browser.overlay

import android.view.View
import app.ui.binding2.BrowserBinding
import app.ui.binding2.BrowserToolbarBinding
import com.jalbedor.browser.presentation.screen.BrowserToolbarView

class ToolbarLookupFunction(
    private val view: BrowserToolbarView,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> BrowserToolbarBinding.bind(view)
            else -> {
                // This relies on the toolbar sitting two levels below the browser root view.
                val parentParent = view.parent.parent as View
                BrowserBinding.bind(parentParent).webView
            }
        }
    }
}
