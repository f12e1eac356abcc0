/*
 * Invoking it emits ScreenAction.Submitting on the controller's events.
 */
package app.chat.screen

class ClearMessagesTask(private val chatController: ChatViewModel) {
    suspend operator fun invoke() = chatController.events.emit(ScreenAction.Submitting)
}
