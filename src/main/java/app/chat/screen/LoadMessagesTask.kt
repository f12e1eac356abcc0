package app.chat.screen

import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import app.logging.AppLogger
import chat.deleteStoredMessages

class LoadMessagesTask(private val chatController: ChatViewModel) : ChatTask() {
    /** The form the compiled click listener builds (view model, no continuation yet). */
    constructor(chatController: ChatViewModel, continuation: Continuation<*>?) : this(chatController)

    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        with(chatController) {
            // Clear the stored history before reloading the messages.
            withContext(repository.ioDispatcher) { repository.deleteStoredMessages() }

            // Runs only after the delete returns, so the two never overlap.
            repository.refreshMessages()
                .onSuccess { messages -> pipeline.showMessages(messages) }
                .onFailure { error ->
                    AppLogger.error("failed to get messages after clearing chat", error)
                    // On failure the state is not updated; the error is logged and onLoadFailed is
                    // called.
                    onLoadFailed()
                }
        }
    }
}
