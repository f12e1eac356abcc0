package app.chat.screen

import app.logging.AppLogger

internal suspend fun fetchMessagesFlow(viewModel: ChatViewModel) {
    // The topic is deleted before the reset, so it stays deleted when the reset fails and the
    // pipeline is left unchanged.
    viewModel.repository.deleteTopic()
    val result = viewModel.repository.refreshMessages()
    if (result.isSuccess) {
        val msgs = result.getOrThrow()
        AppLogger.info("Fetched messages from db: $msgs")
        viewModel.pipeline.replaceMessages(msgs)
    } else {
        val error = result.exceptionOrNull()
        if (error != null) {
            AppLogger.warning("Failed to fetch messages from DB.", error)
        }
    }
}
