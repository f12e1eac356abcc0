package dispatch

import android.content.Context
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarButtonHooks
import app.ime.bridge.ToolbarItem

/**
 * The keyboard SDK's toolbar-items step (DefaultHandlers.DEFAULT_SUSPEND_ACTION once JalbedorSdk
 * starts, [kind] 13): hands the created toolbar items through the toolbar's transformer.
 */
class ScopeFactory(
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : (KeyboardComponents, List<ToolbarItem>) -> List<ToolbarItem> {
    override fun invoke(components: KeyboardComponents, items: List<ToolbarItem>): List<ToolbarItem> =
        ToolbarButtonHooks.transformButtons(components, items)
}
