package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun MochaIME.toolbarStopCoroutine() {
    // Buttons are loaded off the main thread, then passed through the registered transformer.
    val collapsedToolbarButtons = withContext(Dispatchers.IO) { loadToolbarButtons() }
    val buttons = ToolbarButtonHooks.transformButtons(this, collapsedToolbarButtons)
    toolbarView.setButtons(Int.MAX_VALUE, 0, buttons)
    // The base listener is notified before the registered ones.
    baseLifecycleListener.onWindowHidden()
    // A snapshot set calls each listener once, even if the list changes during the loop.
    lifecycleEventListeners.toSet().forEach {
        it.onWindowHidden()
    }
}
