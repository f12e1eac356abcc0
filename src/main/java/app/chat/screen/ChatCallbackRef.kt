/*
 * Dispatches a no-argument callback by its kind to one view-model action, which is launched on the
 * view model's scope and dispatcher.
 */
package app.chat.screen

import kotlinx.coroutines.launch

internal class ChatCallbackRef(
    private val receiver: ChatViewModel,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> receiver.scope.launch(receiver.dispatcher) { recomposeFlow(receiver) }
            1 -> receiver.scope.launch(receiver.dispatcher) { receiver.dismissTopicRequest() }
            2 -> {
                receiver.isActive = true
                receiver.scope.launch(receiver.dispatcher) { receiver.collectEvents() }
            }
            else -> {
                // The flag changes at once, before the launched coroutine runs; any kind other
                // than 0, 1 or 2 ends up here.
                receiver.isActive = false
                receiver.scope.launch(receiver.dispatcher) { receiver.observeConnectivity() }
            }
        }
    }
}
