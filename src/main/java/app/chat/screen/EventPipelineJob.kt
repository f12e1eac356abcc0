package app.chat.screen

import kotlinx.coroutines.withContext

/**
 * Feeds two messages from the repository into the pipeline when exactly two message
 * items are shown, emits the screen actions when online and refreshes the messages.
 */
internal class EventPipelineJob(
    private val model: ChatViewModel,
) {
    suspend fun run() {
        val messages = model.uiState.value.entries
            .filterIsInstance<MessageListItem>()

        // Runs only with exactly two message items shown. With fewer or more, nothing is loaded.
        if (messages.size == 2) {
            val pipeline = model.pipeline
            val repository = model.repository
            // Loaded on the repository's I/O dispatcher, then applied in the caller's context.
            val welcomeMessage = withContext(repository.ioDispatcher) {
                repository.loadWelcomeMessage()
            }
            pipeline.updateState(isRefreshNeeded = false) { welcomeMessage }

            // Pipeline and repository are read from the model again after the suspension, so a
            // replacement made meanwhile is used.
            val nextPipeline = model.pipeline
            val nextRepository = model.repository
            val introMessage = withContext(nextRepository.ioDispatcher) {
                nextRepository.loadIntroMessage()
            }
            nextPipeline.append(introMessage)
        }

        if (model.isOnline) {
            model.events.emit(ScreenAction.Cleared)
            model.events.emit(ScreenAction.Submitting)
        }

        // Runs whether or not messages were loaded or the model is online.
        model.refreshMessages()
    }
}
