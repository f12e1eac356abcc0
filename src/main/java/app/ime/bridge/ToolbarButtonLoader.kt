package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME

/**
 * Reads KBToolbar.json through the keyboard config repository and creates its buttons, which also
 * become [MochaIME.toolbarButtons].
 */
suspend fun MochaIME.loadToolbarButtons(): List<ToolbarItem> {
    val configured = getKeyboardConfigRepository().loadToolbar()
    return ToolbarButtonHooks.createButtons(this, this, configured).also { toolbarButtons = it }
}
