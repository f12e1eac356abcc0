package core

import app.activation.config.SlideResources
import app.ime.bridge.KeyboardComponents
import app.ime.bridge.ToolbarButtonHooks
import app.ime.bridge.ToolbarItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The keyboard's toolbar-buttons action (DefaultHandlers.DEFAULT_ACTION once JalbedorSdk starts):
 * reads the buttons of KBToolbar.json through [resources] and lets each button's adapter make its
 * toolbar item, in the config's order. Called as a suspend function of the keyboard's components.
 */
class TappaController(
    private val resources: SlideResources,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : (KeyboardComponents, Continuation<List<ToolbarItem>>) -> Any? {

    override fun invoke(components: KeyboardComponents, completion: Continuation<List<ToolbarItem>>): Any? {
        val load: suspend () -> List<ToolbarItem> = { loadButtons(components) }
        return load.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun loadButtons(components: KeyboardComponents): List<ToolbarItem> =
        ToolbarButtonHooks.createButtons(resources.context, components, resources.loadToolbar())
}
