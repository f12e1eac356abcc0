/*
 * Treats the root ExpandableBrowserView's height as the page value of BasePageSelector, so reads
 * and writes of the current page become height reads and layout-height writes.
 */
package app.browser.overlay

import app.ime.bridge.ViewsHandler
import com.jalbedor.browser.presentation.screen.ExpandableBrowserView

class ToolbarHeightHandler(
    private val presenter: ExpandableBrowserPresenter,
    host: ViewsHandler,
) : BasePageSelector(host) {

    override fun getCurrentPage(): Int {
        // With no binding this reads as 0.
        return (presenter.binding?.root as ExpandableBrowserView?)?.height ?: 0
    }

    override fun setCurrentPage(newPage: Int) {
        // Writes are dropped when there is no binding yet.
        val view = presenter.binding?.root as ExpandableBrowserView? ?: return
        if (view.layoutParams != null) {
            view.layoutParams!!.height = newPage
            // Setting the params again requests the new layout.
            view.layoutParams = view.layoutParams
        }
    }
}
