/*
 * Wraps a ToolbarView so that calling this function object refreshes its layout.
 */
package app.toolbar

import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView

internal class ToolbarRefreshReference(private val receiver: ToolbarView) : () -> Unit {
    override fun invoke() {
        receiver.refreshLayout()
    }
}
