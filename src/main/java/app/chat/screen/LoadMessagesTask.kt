package app.chat.screen

import kotlinx.coroutines.withContext
import logging.AppLogger

class LoadMessagesTask(private val chatController: ChatViewModel) {
    suspend operator fun invoke() {
        with(chatController) {
            // Clear the stored history before reloading the messages.
            withContext(repository.ioDispatcher) { repository.deleteStoredMessages() }

            // Runs only after the delete returns, so the two never overlap.
            repository.resetConversation()
                .onSuccess { messages -> pipeline.updateState(reset = false) { messages } }
                .onFailure { error ->
                    AppLogger.error("failed to get messages after clearing chat", error)
                    // On failure the state is not updated; the error is logged and onLoadFailed is
                    // called.
                    onLoadFailed()
                }
        }
    }
}
