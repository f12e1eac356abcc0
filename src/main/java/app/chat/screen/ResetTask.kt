package app.chat.screen

class ResetTask(private val chatController: ChatViewModel) {
    /**
     * Only emits ScreenAction.Done, suspending for as long as emit does.
     */
    suspend operator fun invoke() = chatController.events.emit(ScreenAction.Done)
}
