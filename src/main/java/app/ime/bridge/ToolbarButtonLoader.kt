package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads KBToolbar.json through the keyboard config repository and creates its buttons, which also
 * become [MochaIME.toolbarButtons].
 */
suspend fun MochaIME.loadToolbarButtons(): List<ToolbarItem> {
    val configured = getKeyboardConfigRepository().loadToolbar()
    // The items are made on the main thread: they observe live data and the keyboard's lifecycle.
    return withContext(Dispatchers.Main) { ToolbarButtonHooks.createButtons(this@loadToolbarButtons, this@loadToolbarButtons, configured) }
        .also { toolbarButtons = it }
}
