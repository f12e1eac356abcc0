package app.chat.screen

import app.logging.AppLogger
import chat.openSession
import chat.welcomeMessage
import kotlinx.coroutines.withContext

internal suspend fun fetchMessagesFlow(viewModel: ChatViewModel) {
    // The topic session is opened (resumed, or renewed after the delay) before the stored chat loads.
    viewModel.repository.openSession()
    val result = viewModel.repository.refreshMessages()
    if (result.isSuccess) {
        val msgs = result.getOrThrow()
        AppLogger.info("Fetched messages from db: $msgs")
        viewModel.pipeline.replaceMessages(msgs)
        // A fresh chat holds only its two seeded rows: the welcome subtitle follows them (the first
        // topic's prompt leaves these three rows out, so its first question is the fourth row).
        if (msgs.size == 2) {
            val repository = viewModel.repository
            viewModel.pipeline.addMessage(withContext(repository.ioDispatcher) { repository.welcomeMessage() })
        }
    } else {
        val error = result.exceptionOrNull()
        if (error != null) {
            AppLogger.warning("Failed to fetch messages from DB.", error)
        }
    }
}
