package app.ime.bridge

import com.qualeren.keyboard.framework.MochaIME
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun MochaIME.toolbarStartCoroutine() {
    // Buttons are loaded off the main thread, then passed through the registered transformer.
    val collapsedToolbarButtons = withContext(Dispatchers.IO) { loadToolbarButtons() }
    val buttons = ToolbarButtonHooks.transformButtons(this, collapsedToolbarButtons)
    toolbarView.setButtons(Int.MAX_VALUE, 0, buttons)
    // The base listener is started and then paused at once.
    baseLifecycleListener.onStart()
    baseLifecycleListener.onPause()
    // A snapshot set calls each listener once, even if it is added twice or the list changes
    // during the loop.
    lifecycleEventListeners.toSet().forEach {
        it.onStart()
        it.onPause()
    }
}
