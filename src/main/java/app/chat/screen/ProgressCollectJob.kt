package app.chat.screen

/** Emits the loading action. */
internal class ProgressCollectJob(
    private val model: ChatViewModel,
) {
    suspend fun run() {
        // Emits a single Loading action and changes no other state.
        model.events.emit(ScreenAction.Loading)
    }
}
